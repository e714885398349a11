/*
 * After a matched card's sound ends, it checks the adapter's cards and tells the host activity to
 * advance a round once they are all completed.
 */
package app.adapters;

import android.media.MediaPlayer;

import app.model.LevelProgress;

import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;

import java.util.Iterator;

public class MemoryCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final MemoryCardAdapter adapter;

    public MemoryCompletionListener(MemoryCardAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onCompletion(MediaPlayer mp)
    {

        Iterator iterator = this.adapter.cards.iterator();

        // The counter starts at 1, and the loop stops at the first uncompleted card; with 4 cards,
        // the counter reaches 4 while checking the third card, where advanceRound is called.
        int timeSeconds = 1;
        while(iterator.hasNext())
        {
            LevelProgress card = (LevelProgress)iterator.next();
            if (!card.completed)
            {
                return;
            }

            ++timeSeconds;
            // All cards matched: move on to the next round
            if (timeSeconds == this.adapter.cards.size() && adapter.host != null)
            {
                ((MemoryGameActivity)adapter.host).advanceRound();
            }
        }
    }
}
