/*
 * Parcelable saved state that adds one boolean after the data the superclass writes. The
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateWithFlag extends v3.b_2 {
    public boolean restoredFlag;

    public static final Parcelable.Creator<SavedStateWithFlag> CREATOR;

    static {
        Parcelable.Creator<SavedStateWithFlag> creator =
            new b3.f_2(6);
        CREATOR = creator;
    }

    public SavedStateWithFlag(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must come after the superclass read to match writeToParcel. Any stored value other than
        // 1 reads as false.
        this.restoredFlag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.restoredFlag ? 1 : 0);
    }

    /**
     * Wraps existing state. restoredFlag starts false here.
     */
    public SavedStateWithFlag(Parcelable parcelable) {
        super(parcelable);
    }
}
