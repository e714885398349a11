/*
 * Adds a slot number and an Anchor to LevelInfo; writeToParcel is not overridden, so neither goes
 * into the parcel.
 */
package app.model;

public class LevelDetail extends LevelInfo {
        public int slot;
        public Anchor anchor;
}
