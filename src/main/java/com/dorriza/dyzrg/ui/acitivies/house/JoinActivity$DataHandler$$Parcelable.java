/*
 * Flattens a JoinActivity.DataHandler into a Parcel and rebuilds it, so the visit form can survive
 * in a saved-state Bundle. write and read must agree on the field order: identity, date, isMark,
 * timePresenter, time, uri, master, resident. One IdentityCollection per pass records the
 * instances already written or rebuilt, so a repeated instance is stored once and referenced by
 * its key afterwards. resident goes through Java serialization rather than field by field.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Resident;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class JoinActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<JoinActivity.DataHandler> {

  private JoinActivity.DataHandler dataHandler$$0;
  public static final Parcelable.Creator<JoinActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<JoinActivity$DataHandler$$Parcelable>() {
    public JoinActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new JoinActivity$DataHandler$$Parcelable(JoinActivity$DataHandler$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public JoinActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new JoinActivity$DataHandler$$Parcelable[size];
    }
  };

  public JoinActivity$DataHandler$$Parcelable(JoinActivity.DataHandler dataHandler$$2) {
    dataHandler$$0 = dataHandler$$2;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(dataHandler$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(JoinActivity.DataHandler dataHandler$$1, Parcel parcel, int flags, IdentityCollection identityCollection$$0) {
    int identity = identityCollection$$0.getKey(dataHandler$$1);
    // A key other than -1 means this instance was already written in this pass, so only its key is
    // written.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection$$0.put(dataHandler$$1));
      // Observable string fields are written as a marker, -1 for a null field and 1 otherwise,
      // followed by the string when present.
      if (dataHandler$$1.date == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(dataHandler$$1.date.get());
      }
      // isMark carries two markers because both the field and its Boolean value can be null.
      // Example: a field holding true writes 1, 1, 1; a field holding null writes 1, -1; a null
      // field writes -1 alone.
      if (dataHandler$$1.isMark == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        if (dataHandler$$1.isMark.get() == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(dataHandler$$1.isMark.get() ? 1 : 0);
        }
      }
      parcel.writeString(dataHandler$$1.timePresenter);
      parcel.writeLong(dataHandler$$1.time);
      if (dataHandler$$1.uri == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(dataHandler$$1.uri.get());
      }
      if (dataHandler$$1.master == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(dataHandler$$1.master.get());
      }
      // resident is written through Java serialization, which is why read casts the result of
      // readSerializable back to Resident.
      parcel.writeSerializable(dataHandler$$1.resident);
    }
  }

  public int describeContents() {
    return 0;
  }

  public JoinActivity.DataHandler getParcel() {
    return dataHandler$$0;
  }

  public static JoinActivity.DataHandler read(Parcel parcel, IdentityCollection identityCollection$$1) {
    int identity = parcel.readInt();
    // A known key returns the instance already rebuilt in this pass; a reserved key means that
    // instance is still being built, so reading stops with an exception.
    if (identityCollection$$1.containsKey(identity)) {
      if (identityCollection$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (JoinActivity.DataHandler) identityCollection$$1.get(identity);
    }
    JoinActivity.DataHandler dataHandler$$3 = new JoinActivity.DataHandler();
    // Registered under a reserved key while its fields are read, then stored under the parcel's
    // key at the end.
    int identity$$0 = identityCollection$$1.reserve();;
    identityCollection$$1.put(identity$$0, dataHandler$$3);
    dataHandler$$3.date = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readString());
    // Reads the outer marker, then the inner marker, then the value, mirroring the nested write; 1
    // reads back as true and any other value as false.
    dataHandler$$3.isMark = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readInt() < 0 ? null : parcel.readInt() == 1);
    dataHandler$$3.timePresenter = parcel.readString();
    // time is a plain long with no marker, matching writeLong.
    dataHandler$$3.time = parcel.readLong();
    dataHandler$$3.uri = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readString());
    dataHandler$$3.master = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readString());
    dataHandler$$3.resident = (Resident) parcel.readSerializable();
    identityCollection$$1.put(identity, dataHandler$$3);
    return dataHandler$$3;
  }
}
