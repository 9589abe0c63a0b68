/*
 * Turns a ModifyUserActivity.DataHandler into an Android Parcel and back, following Parceler's
 * wrapper contract. write puts an identity key first and then every field in a fixed order. read
 * takes them back in that same order, so the two methods must change together. One
 * IdentityCollection is shared for a whole write or read: an instance already recorded is written
 * as its key alone, and on reading that key maps back to the same object. A list or observable
 * field is preceded by -1 when it is null, and otherwise by its size or a 1 marker.
 */
package com.dorriza.dyzrg.ui.acitivies.user;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.PickerOption;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.model.SexOption;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ModifyUserActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<ModifyUserActivity.DataHandler> {

    /**
     * The wrapped handler: set by the constructor or by createFromParcel, and returned by
     * getParcel.
     */
    private ModifyUserActivity.DataHandler dataHandler;

    public ModifyUserActivity$DataHandler$$Parcelable(ModifyUserActivity.DataHandler handler) {
        dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity map, so keys only refer to instances within
        // this one parcel.
        write(dataHandler, parcel, flags, new IdentityCollection());
    }

    public static void write(ModifyUserActivity.DataHandler handler, Parcel
            parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet recorded. A handler that was already written is
        // sent as its key with no fields, and read resolves that key through its own map.
        int key = identityMap.getKey(handler);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put records the handler and returns its new key. The key is written before the
            // fields so that read can register the instance under it.
            parcel.writeInt(identityMap.put(handler));
            parcel.writeSerializable(handler.area);
            // A null list writes -1 and an empty list writes 0 with no items, so read can tell
            // null from empty. Example: two sex options write 2 and then two serialized items.
            if (handler.sexList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(handler.sexList.size());
                java.util.Iterator<SexOption> sexIterator = handler.sexList.iterator();
                while (sexIterator.hasNext()) {
                    parcel.writeSerializable(sexIterator.next());
                }
            }
            // current is written between sexList and images; read takes it at exactly the same
            // point.
            parcel.writeInt(handler.current);
            if (handler.images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(handler.images.size());
                java.util.Iterator<ImageItem> imageIterator = handler.images.iterator();
                while (imageIterator.hasNext()) {
                    parcel.writeSerializable(imageIterator.next());
                }
            }
            if (handler.streets == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(handler.streets.size());
                java.util.Iterator<PickerOption> streetIterator = handler.streets.iterator();
                while (streetIterator.hasNext()) {
                    parcel.writeSerializable(streetIterator.next());
                }
            }
            parcel.writeSerializable(handler.street);
            if (handler.areas == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(handler.areas.size());
                java.util.Iterator<PickerOption> areaIterator = handler.areas.iterator();
                while (areaIterator.hasNext()) {
                    parcel.writeSerializable(areaIterator.next());
                }
            }
            // Only the value held by each ObservableField is written, after a 1 marker. read
            // therefore wraps the value in a new ObservableField, and a null field writes -1 with
            // no value bytes.
            if (handler.location == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(handler.location.get());
            }
            if (handler.user == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeSerializable(handler.user.get());
            }
            if (handler.uri == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(handler.uri.get());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ModifyUserActivity.DataHandler getParcel() {
        return dataHandler;
    }

    public static final Parcelable.Creator<ModifyUserActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<ModifyUserActivity$DataHandler$$Parcelable>() {
        @Override
        public ModifyUserActivity$DataHandler$$Parcelable[] newArray(int count) {
            return new ModifyUserActivity$DataHandler$$Parcelable[count];
        }

        @Override
        public ModifyUserActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts its own identity map, matching the new one created in
            // writeToParcel.
            return new ModifyUserActivity$DataHandler$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static ModifyUserActivity.DataHandler read(Parcel parcel, IdentityCollection
            identityMap) {
        // This first int is the identity key that write put before the fields.
        int id = parcel.readInt();
        ModifyUserActivity.DataHandler dataHandler;
        if (identityMap.containsKey(id)) {
            // A key that is still reserved is treated as an instance loop, and reading stops with
            // ParcelerRuntimeException.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataHandler = (ModifyUserActivity.DataHandler) identityMap.get(id);
        } else {
            // The new handler is stored under a reserved slot before its fields are read, and at
            // the end it is stored under the key read from the parcel.
            int reservedId = identityMap.reserve();
            ArrayList<SexOption> sexList;
            ArrayList<ImageItem> imageList;
            ArrayList<PickerOption> streetList;
            ArrayList<PickerOption> areaList;
            dataHandler = new ModifyUserActivity.DataHandler();
            identityMap.put(reservedId, dataHandler);
            dataHandler.area = (PickerOption) parcel.readSerializable();
            // A negative count restores null, matching the -1 from write. Zero gives an empty
            // list. The count is also used as the list's starting capacity.
            int sexCount = parcel.readInt();
            if (sexCount < 0) {
                sexList = null;
            } else {
                sexList = new ArrayList<SexOption>(sexCount);
                for (int index = 0; index < sexCount; index++) {
                    sexList.add((SexOption) parcel.readSerializable());
                }
            }
            dataHandler.sexList = sexList;
            dataHandler.current = parcel.readInt();
            int imageCount = parcel.readInt();
            if (imageCount < 0) {
                imageList = null;
            } else {
                imageList = new ArrayList<ImageItem>(imageCount);
                for (int index = 0; index < imageCount; index++) {
                    imageList.add((ImageItem) parcel.readSerializable());
                }
            }
            dataHandler.images = imageList;
            int streetCount = parcel.readInt();
            if (streetCount < 0) {
                streetList = null;
            } else {
                streetList = new ArrayList<PickerOption>(streetCount);
                for (int index = 0; index < streetCount; index++) {
                    streetList.add((PickerOption) parcel.readSerializable());
                }
            }
            dataHandler.streets = streetList;
            dataHandler.street = (PickerOption) parcel.readSerializable();
            int areaCount = parcel.readInt();
            if (areaCount < 0) {
                areaList = null;
            } else {
                areaList = new ArrayList<PickerOption>(areaCount);
                for (int index = 0; index < areaCount; index++) {
                    areaList.add((PickerOption) parcel.readSerializable());
                }
            }
            dataHandler.areas = areaList;
            // Each marker is read first, and the value is read only when the marker is not
            // negative. Otherwise the field stays null and no value bytes are consumed, which
            // keeps the next read aligned.
            dataHandler.location = (parcel.readInt() < 0)
                    ? null
                    : new ObservableField<String>(parcel.readString());
            dataHandler.user = (parcel.readInt() < 0)
                    ? null
                    : new ObservableField<User>((User) parcel.readSerializable());
            dataHandler.uri = (parcel.readInt() < 0)
                    ? null
                    : new ObservableField<String>(parcel.readString());
            // Later occurrences of this key in the same parcel resolve to this instance.
            identityMap.put(id, dataHandler);
        }
        return dataHandler;
    }
}
