/*
 * Mutable per-level progress record holding index, label, stars, locked, completed and played
 * flags, and a seconds count. Its constructor takes stars before locked and timeSeconds before
 * played, which differs from the field order.
 */
package app.model;

public class LevelProgress {
        public int index;
        public String label;
        public boolean locked;
        public boolean completed;
        public boolean played;
        public int stars;
        public  int timeSeconds;

        public LevelProgress(int index, String label, int stars, boolean locked, boolean completed, int timeSeconds, boolean played) {
            this.index = index;
            this.label = label;
            this.stars = stars;
            this.locked = locked;
            this.completed = completed;
            this.played = played;
            this.timeSeconds = timeSeconds;
        }
    }
