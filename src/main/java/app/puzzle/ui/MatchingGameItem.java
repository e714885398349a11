/*
 * Wraps a LevelInfo card as a LevelDetail for MatchingGameActivity, copying the card's id, title,
 * thumb text and its picture, puzzle, shadow and name-sound ids, and storing the given position.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

import app.model.LevelDetail;
import app.model.LevelInfo;

public class MatchingGameItem extends LevelDetail {
    public final int index;
    public final LevelInfo source;
    public final MatchingGameActivity activity;

    public MatchingGameItem(
            MatchingGameActivity activity,
            LevelInfo card,
            int index
    ) {
        this.activity = activity;
        this.source = card;
        this.index = index;
        levelId = this.source.levelId;
        title = this.source.title;
        thumbPath = this.source.thumbPath;
        pictureResId = this.source.pictureResId;
        puzzleResId = this.source.puzzleResId;
        shadowResId = this.source.shadowResId;
        // slot and index both hold the position passed by the caller.
        slot = index;
        nameSoundResId = this.source.nameSoundResId;
    }
}
