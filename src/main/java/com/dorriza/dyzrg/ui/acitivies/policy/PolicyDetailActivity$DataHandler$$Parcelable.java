package com.dorriza.dyzrg.ui.acitivies.policy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.Article;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

/**
 * Parcelable wrapper for PolicyDetailActivity.DataHandler. Fields are written and read as type
 * first, then article.
 */
public class PolicyDetailActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PolicyDetailActivity.DataHandler> {
  private PolicyDetailActivity.DataHandler dataHandler;

  public PolicyDetailActivity$DataHandler$$Parcelable(PolicyDetailActivity.DataHandler dataHandler) {
    this.dataHandler = dataHandler;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(dataHandler, parcel, flags, new a_2());
  }

  /**
   * Writes one identity int. When identityHashCode is -1, type and the Serializable article
   * follow.
   */
  public static void write(PolicyDetailActivity.DataHandler object, Parcel parcel, int flags, a_2 identity) {
    int identityHashCode = identity.b(object);

    if (identityHashCode != -1) {
      parcel.writeInt(identityHashCode);
    } else {
      parcel.writeInt(identity.a(object));

      parcel.writeInt(object.type);
      // article may be null here. The Parcel records that, and readSerializable returns null for
      // it.
      parcel.writeSerializable(object.article);
    }
  }

  @Override
  public PolicyDetailActivity.DataHandler getParcel() {
    return dataHandler;
  }

  public static final Parcelable.Creator<PolicyDetailActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<PolicyDetailActivity$DataHandler$$Parcelable>() {
    @Override
    public PolicyDetailActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new PolicyDetailActivity$DataHandler$$Parcelable[size];
    }

    @Override
    public PolicyDetailActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new PolicyDetailActivity$DataHandler$$Parcelable(read(parcel, new a_2()));
    }
  };

  /**
   * Mirrors write: identity int, then type, then article. Changing the order on one side breaks
   * the other.
   */
  public static PolicyDetailActivity.DataHandler read(Parcel parcel, a_2 identity) {
    int identityKey = parcel.readInt();
    PolicyDetailActivity.DataHandler object;
    if (identity.a(identityKey)) {
      if (identity.b(identityKey)) {
        // The message covers an instance loop detected while the object is still being built.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      object = (PolicyDetailActivity.DataHandler) identity.c(identityKey);
    } else {
      int key = identity.a();

      object = new PolicyDetailActivity.DataHandler();

      identity.a(key, object);

      object.type = parcel.readInt();
      object.article = (Article)parcel.readSerializable();

      identity.a(identityKey, object);
    }
    return object;
  }
}
