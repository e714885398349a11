/*
 * Makes a matching-game copy of a LevelDetail: the constructor copies eight fields from the given
 * detail into this object and keeps the source as current.
 */
package app.puzzle.ui;

import app.model.LevelDetail;
import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

public class MatchingGameState extends LevelDetail {
    public final MatchingGameActivity activity;
    public final LevelDetail current;

    public MatchingGameState(MatchingGameActivity activity, LevelDetail current) {
        super();
        this.activity = activity;
        this.current = current;
        // current must not be null, or this first read throws NullPointerException; fields not
        // copied keep what LevelDetail's constructor gives them.
        levelId = current.levelId;
        title = current.title;
        thumbPath = current.thumbPath;
        pictureResId = current.pictureResId;
        puzzleResId = current.puzzleResId;
        shadowResId = current.shadowResId;
        slot = current.slot;
        nameSoundResId = current.nameSoundResId;
    }
}
