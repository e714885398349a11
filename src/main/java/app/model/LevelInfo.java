/*
 * Level record that moves between Android components as a Parcelable. writeToParcel flattens 22
 * fields into one string array, writing numbers and the unlocked flag as text. The Parcel
 * constructor reads that array back by the same positions, parsing numeric slots with
 * Integer.parseInt and the last slot with Boolean.parseBoolean. The copy constructor copies only
 * eight fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelInfo implements Parcelable {

    public int levelId ;
    public String title;
    public String subtitle ;
    public String imagePath ;
    public String audioPath ;
    public String extraPath;
    public String thumbPath;
    public String note;
    public String origin;
    public String category;
    public String tag;
    public String region;

    public int pictureResId ;
    public int stars ;
    public int bonus ;
    public int shadowResId ;
    public int puzzleResId ;
    public int soundResId ;
    public int nameSoundResId ;
    public int heightUnits  ;
    public int depthUnits ;

    public boolean unlocked;

    public LevelInfo() {
    }

    /**
     * The slot order must mirror writeToParcel exactly; if two entries were swapped on one side,
     * text would land in a numeric slot and make parseInt throw NumberFormatException, or two
     * strings would silently trade places.
     */
    public LevelInfo(Parcel in) {
        // Sized 22 to match the array that writeToParcel writes, because readStringArray needs the
        // lengths to agree.
        String[] data = new String[22];
        in.readStringArray(data);

        // Example: a levelId of 7 is written as "7" and parses back to 7.
        this.levelId = Integer.parseInt(data[0]);
        this.title = data[1];
        this.subtitle = data[2];
        this.pictureResId = Integer.parseInt(data[3]);
        this.imagePath = data[4];
        this.thumbPath = data[5];
        this.audioPath = data[6];
        this.extraPath = data[7];
        this.soundResId = Integer.parseInt(data[8]);
        this.note = data[9];
        this.origin = data[10];
        this.nameSoundResId = Integer.parseInt(data[11]);
        this.heightUnits = Integer.parseInt(data[12]);
        this.depthUnits = Integer.parseInt(data[13]);
        this.tag = data[14];
        this.category = data[15];
        this.region = data[16];
        this.shadowResId = Integer.parseInt(data[17]);
        this.stars = Integer.parseInt(data[18]);
        this.puzzleResId = Integer.parseInt(data[19]);
        this.bonus = Integer.parseInt(data[20]);
        // Any text other than "true", ignoring case, reads back as false.
        this.unlocked = Boolean.parseBoolean(data[21]);
    }

    /**
     * Copies the id, unlocked flag, thumbnail path, title and four resource ids; every other field
     * keeps its default of null or 0.
     */
    public LevelInfo(LevelInfo levelInfo) {
        this.levelId = levelInfo.levelId;
        this.unlocked = levelInfo.unlocked;
        this.thumbPath = levelInfo.thumbPath;
        this.pictureResId = levelInfo.pictureResId;
        this.shadowResId = levelInfo.shadowResId;
        this.puzzleResId = levelInfo.puzzleResId;

        this.title = levelInfo.title;
        this.nameSoundResId = levelInfo.nameSoundResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each int becomes text by concatenation with "", so 12 becomes "12"; the array positions
        // fix the layout that the Parcel constructor reads.
        out.writeStringArray(new String[]{this.levelId+"",
                this.title, this.subtitle, this.pictureResId+"", this.imagePath,this.thumbPath, this.audioPath, this.extraPath,
                this.soundResId+"", this.note, this.origin, this.nameSoundResId+"", this.heightUnits +"", this.depthUnits+"",
                this.tag, this.category, this.region ,this.shadowResId+"", this.stars+"", this.puzzleResId+"", this.bonus+"", this.unlocked+""});
    }

    /**
     * Android looks up this static CREATOR field to rebuild LevelInfo objects from a Parcel;
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Creator<LevelInfo> CREATOR = new Creator() {
        public LevelInfo createFromParcel(Parcel in) {
            return new LevelInfo(in);
        }

        public LevelInfo[] newArray(int size) {
            return new LevelInfo[size];
        }
    };
}
