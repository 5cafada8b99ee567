/*
 * Wraps one byte array as a Parcelable: writeToParcel writes only the array and CREATOR reads it
 * back with createByteArray, so the two sides must keep the same order and format.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data a fingerprint sensor produced, carried across Binder as one byte array.
 */
public class FingerprintData implements Parcelable {
    public static final Creator<FingerprintData> CREATOR = new Creator<FingerprintData>() {
        @Override
        public FingerprintData createFromParcel(Parcel in) {
            return new FingerprintData(in.createByteArray());
        }

        @Override
        public FingerprintData[] newArray(int size) {
            return new FingerprintData[size];
        }
    };

    private final byte[] data;

    public FingerprintData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
