/*
 * Flattens a PostActivity.DataHandler into an Android Parcel and rebuilds it, so the post form's
 * state can travel in a Bundle. write and read must handle the fields in exactly the same order:
 * identity, isQuestion, title, placeHolder, content. One IdentityCollection is shared across a
 * single write or read pass. It lets an instance that appears twice be written once and then
 * referenced by its key. The creator calls read with a fresh collection, and writeToParcel calls
 * write with one.
 */
package com.dorriza.dyzrg.ui.acitivies.dynamic;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<PostActivity.DataHandler> {

  private PostActivity.DataHandler dataHandler$$0;
  public static final Parcelable.Creator<PostActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<PostActivity$DataHandler$$Parcelable>() {
    public PostActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new PostActivity$DataHandler$$Parcelable(PostActivity$DataHandler$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public PostActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new PostActivity$DataHandler$$Parcelable[size];
    }
  };

  public PostActivity$DataHandler$$Parcelable(PostActivity.DataHandler dataHandler$$2) {
    dataHandler$$0 = dataHandler$$2;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(dataHandler$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(PostActivity.DataHandler dataHandler$$1, Parcel parcel, int flags, IdentityCollection identityCollection$$0) {
    // getKey yields -1 for an instance not yet written in this pass; any other value means it is
    // already in the parcel, so only its key is written and the fields are skipped.
    int identity = identityCollection$$0.getKey(dataHandler$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection$$0.put(dataHandler$$1));
      parcel.writeInt(dataHandler$$1.isQuestion ? 1 : 0);
      // Each observable field is preceded by a marker, -1 for a null field and 1 otherwise,
      // followed by the string when present; a null title therefore costs one int and no string.
      if (dataHandler$$1.title == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(dataHandler$$1.title.get());
      }
      parcel.writeString(dataHandler$$1.placeHolder);
      if (dataHandler$$1.content == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeString(dataHandler$$1.content.get());
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public PostActivity.DataHandler getParcel() {
    return dataHandler$$0;
  }

  public static PostActivity.DataHandler read(Parcel parcel, IdentityCollection identityCollection$$1) {
    int identity = parcel.readInt();
    // A known key means the instance was rebuilt earlier in this pass and is shared; a key still
    // reserved means it is mid-construction, and returning it would hand back a half-filled
    // object.
    if (identityCollection$$1.containsKey(identity)) {
      if (identityCollection$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PostActivity.DataHandler) identityCollection$$1.get(identity);
    }
    PostActivity.DataHandler dataHandler$$3 = new PostActivity.DataHandler();
    // The new instance is registered under a reserved key before its fields are read, then stored
    // again under the key from the parcel once it is complete.
    int identity$$0 = identityCollection$$1.reserve();;
    identityCollection$$1.put(identity$$0, dataHandler$$3);
    dataHandler$$3.isQuestion = parcel.readInt() == 1;
    // Example: marker 1 then "abc" gives an ObservableField holding "abc"; marker -1 gives null,
    // and no string is consumed.
    dataHandler$$3.title = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readString());
    dataHandler$$3.placeHolder = parcel.readString();
    dataHandler$$3.content = parcel.readInt() < 0 ? null : new ObservableField<>(parcel.readString());
    identityCollection$$1.put(identity, dataHandler$$3);
    return dataHandler$$3;
  }
}
