/*
 * Wraps a PostQuestionActivity.DataHandler as an Android Parcelable, so the Parceler library can
 * save and restore the form state. write puts an identity key into the parcel and then each field
 * in a fixed order. read takes them back in exactly the same order, so the two methods must change
 * together. An IdentityCollection maps keys to instances, so an instance that is already known is
 * written or read as a key alone.
 */
package com.dorriza.dyzrg.ui.acitivies.question;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Category;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.Trouble;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostQuestionActivity$DataHandler$$Parcelable implements android.os.Parcelable, ParcelWrapper<PostQuestionActivity.DataHandler> {
  /**
   * The wrapped instance, returned by getParcel and written by writeToParcel.
   */
  private PostQuestionActivity.DataHandler dataHandler$$0;

  public PostQuestionActivity$DataHandler$$Parcelable(PostQuestionActivity.DataHandler dataHandler$$2) {
    dataHandler$$0 = dataHandler$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts with a fresh identity collection, so keys are only meaningful
    // within this one parcel.
    write(dataHandler$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PostQuestionActivity.DataHandler dataHandler$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // A key other than -1 means this instance was already written into this parcel, so only its
    // key is written.
    int identity$$0 = identityCollection$$0.getKey(dataHandler$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Registers the instance and writes its new key, then the fields follow.
      parcel$$1.writeInt(identityCollection$$0.put(dataHandler$$1));
      // Presence flags are -1 for null and 1 for present. isNow takes two flags: an
      // ObservableField holding true writes 1, 1, 1; one holding null writes 1, -1; and a null
      // field writes -1.
      if (dataHandler$$1.isNow == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        if (dataHandler$$1.isNow.get() == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          parcel$$1.writeInt(dataHandler$$1.isNow.get() ? 1 : 0);
        }
      }
      parcel$$1.writeSerializable(dataHandler$$1.post);
      parcel$$1.writeString(dataHandler$$1.timePresenter);
      if (dataHandler$$1.category == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        // When the field is present its value is written through writeSerializable, even if that
        // value is null.
        parcel$$1.writeSerializable(dataHandler$$1.category.get());
      }
      // Written as a plain int, so the -1 meaning "not selected" passes through unchanged.
      parcel$$1.writeInt(dataHandler$$1.urgencyLevel);
      if (dataHandler$$1.master == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeString(dataHandler$$1.master.get());
      }
      parcel$$1.writeSerializable(dataHandler$$1.resident);
    }
  }

  @Override
  public PostQuestionActivity.DataHandler getParcel() {
    return dataHandler$$0;
  }

  public static final Parcelable.Creator<com.dorriza.dyzrg.ui.acitivies.question.PostQuestionActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<com.dorriza.dyzrg.ui.acitivies.question.PostQuestionActivity$DataHandler$$Parcelable>() {
    @Override
    public PostQuestionActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Reading also starts a fresh identity collection, mirroring writeToParcel.
      return new PostQuestionActivity$DataHandler$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public PostQuestionActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new PostQuestionActivity$DataHandler$$Parcelable[size];
    }
  };

  public static PostQuestionActivity.DataHandler read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key gives back the instance already built. A key that is only reserved means the
    // instance is still being built, which is a reference loop, so read throws.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PostQuestionActivity.DataHandler) identityCollection$$1.get(identity$$1);
    } else {
      // The key is reserved and the new instance is stored under it before any field is read.
      int key = identityCollection$$1.reserve();
      PostQuestionActivity.DataHandler dataHandler$$3 = new PostQuestionActivity.DataHandler();
      identityCollection$$1.put(key, dataHandler$$3);
      ObservableField<java.lang.Boolean> i;
      if (parcel$$3.readInt() < 0) {
        i = null;
      } else {
        Boolean value;
        if (parcel$$3.readInt() < 0) {
          value = null;
        } else {
          // A stored 1 reads as true; any other value reads as false.
          value = parcel$$3.readInt()==1;
        }
        i = new ObservableField<java.lang.Boolean>(value);
      }
      dataHandler$$3.isNow = i;
      dataHandler$$3.post = (Trouble) parcel$$3.readSerializable();
      dataHandler$$3.timePresenter = parcel$$3.readString();
      ObservableField<Category> i$$0;
      if (parcel$$3.readInt() < 0) {
        i$$0 = null;
      } else {
        i$$0 = new ObservableField<Category>((Category) parcel$$3.readSerializable());
      }
      dataHandler$$3.category = i$$0;
      dataHandler$$3.urgencyLevel = parcel$$3.readInt();
      ObservableField<java.lang.String> i$$1;
      if (parcel$$3.readInt() < 0) {
        i$$1 = null;
      } else {
        i$$1 = new ObservableField<java.lang.String>(parcel$$3.readString());
      }
      dataHandler$$3.master = i$$1;
      dataHandler$$3.resident = (Resident) parcel$$3.readSerializable();
      // Also stored under the identity read from the parcel, so later references to that key
      // resolve to this instance.
      identityCollection$$1.put(identity$$1, dataHandler$$3);
      return dataHandler$$3;
    }
  }
}
