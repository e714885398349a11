package app.adapters;

import android.media.MediaPlayer;

import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;

import java.util.Iterator;

import app.model.LevelProgress;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MemoryTextCardAdapter owner;
    public PlaybackCompletionListener(MemoryTextCardAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The count starts at 1 and rises for each leading completed card, stopping at the first
        // unmatched one. With 4 cards, it reaches 4 after the third completed card, which fires
        // loadNextRound.
        int completedCount = 1;
        Iterator<LevelProgress> iterator = owner.cards.iterator();
        while (iterator.hasNext()) {
            LevelProgress card = iterator.next();
            if (!card.completed) {
                break;
            }
            else {
                completedCount++;
                if (completedCount == owner.cards.size()) {
                    if (owner.listener != null) {
                        ((MemoryGameTextActivity) owner.listener).loadNextRound();
                    }
                    break;
                }
            }
        }
    }
}
