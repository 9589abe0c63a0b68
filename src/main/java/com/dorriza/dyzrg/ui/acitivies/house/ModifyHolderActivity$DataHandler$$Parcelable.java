/*
 * Turns a ModifyHolderActivity.DataHandler into an Android Parcel and back, so the form state can
 * be put in a Bundle and restored. writeToParcel and the CREATOR both go through the static write
 * and read, each time with a new IdentityCollection that gives every instance an integer key, so
 * an instance met a second time is written only as its key. write and read must visit the fields
 * in exactly the same order: area, sexList, current, streets, phone, street, name, areas,
 * location, type, resident, desc. Lists and observable fields write -1 for null; otherwise a list
 * writes its size and a field writes 1 before its content.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorriza.dyzrg.model.PickerOption;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.SexOption;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one DataHandler, either the one given for writing or the one rebuilt by read, and
 * getParcel returns it.
 */
public class ModifyHolderActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<ModifyHolderActivity.DataHandler> {
    private ModifyHolderActivity.DataHandler dataHandler$$0;
    /**
     * createFromParcel starts a new IdentityCollection, so keys begin again for each parcel that
     * is read.
     */
    public static final Parcelable.Creator<ModifyHolderActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<ModifyHolderActivity$DataHandler$$Parcelable>() {
        public ModifyHolderActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ModifyHolderActivity$DataHandler$$Parcelable(ModifyHolderActivity$DataHandler$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public ModifyHolderActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new ModifyHolderActivity$DataHandler$$Parcelable[size];
        }
    };

    public ModifyHolderActivity$DataHandler$$Parcelable(ModifyHolderActivity.DataHandler dataHandler$$2) {
        this.dataHandler$$0 = dataHandler$$2;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(this.dataHandler$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Checks the instance's key first. If it has one (anything but -1), only that key is written
     * and the fields are skipped. Otherwise put registers the instance, and the key it returns is
     * written ahead of the fields, which is the key read later looks up.
     */
    public static void write(ModifyHolderActivity.DataHandler dataHandler$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$0) {
        int identity$$04 = identityCollection$$0.getKey(dataHandler$$1);
        if (identity$$04 != -1) {
            parcel$$2.writeInt(identity$$04);
        }
        else {
            parcel$$2.writeInt(identityCollection$$0.put(dataHandler$$1));
            // writeSerializable also accepts null and readSerializable returns it as null, so area
            // and street need no extra marker.
            parcel$$2.writeSerializable(dataHandler$$1.area);
            // -1 lets read tell a null list apart from an empty one. For example, a two-option
            // list writes 2 and then two objects, while an empty list writes 0 and reads back as
            // an empty ArrayList.
            if (dataHandler$$1.sexList == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(dataHandler$$1.sexList.size());
                Iterator<SexOption> iter$$0 = dataHandler$$1.sexList.iterator();
                while (iter$$0 .hasNext()) {
                    parcel$$2.writeSerializable(iter$$0 .next());
                }
            }
            parcel$$2.writeInt(dataHandler$$1.current);
            if (dataHandler$$1.streets == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(dataHandler$$1.streets.size());
                Iterator<PickerOption> iter$$1 = dataHandler$$1.streets.iterator();
                while (iter$$1 .hasNext()) {
                    parcel$$2.writeSerializable(iter$$1 .next());
                }
            }
            if (dataHandler$$1.phone == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                // The 1 only marks that the field exists. Just its current string is written, so
                // read builds a new ObservableField around that value, and listeners on the old
                // field are not carried over.
                parcel$$2.writeInt(1);
                parcel$$2.writeString(dataHandler$$1.phone.get());
            }
            parcel$$2.writeSerializable(dataHandler$$1.street);
            if (dataHandler$$1.name == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(1);
                parcel$$2.writeString(dataHandler$$1.name.get());
            }
            if (dataHandler$$1.areas == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(dataHandler$$1.areas.size());
                Iterator<PickerOption> iter$$2 = dataHandler$$1.areas.iterator();
                while (iter$$2 .hasNext()) {
                    parcel$$2.writeSerializable(iter$$2 .next());
                }
            }
            if (dataHandler$$1.location == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(1);
                parcel$$2.writeString(dataHandler$$1.location.get());
            }
            parcel$$2.writeInt(dataHandler$$1.type);
            if (dataHandler$$1.resident == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(1);
                // The resident inside the field is written as a Serializable, so the whole
                // Resident object graph must be serializable for this to succeed.
                parcel$$2.writeSerializable(dataHandler$$1.resident.get());
            }
            if (dataHandler$$1.desc == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(1);
                parcel$$2.writeString(dataHandler$$1.desc.get());
            }
        }
    }

    /**
     * Reads the key the writer put down. A key that is already known returns the same instance,
     * which keeps shared references shared. Otherwise a slot is reserved, a new DataHandler is
     * built, and its fields are filled in write order.
     */
    public static ModifyHolderActivity.DataHandler read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int index$$0 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(index$$0)) {
            // A reserved key is taken but its object is not finished yet. Meeting it again means
            // the object refers back to itself while still being built, so reading stops with an
            // exception.
            if (identityCollection$$1.isReserved(index$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ModifyHolderActivity.DataHandler) identityCollection$$1.get(index$$0);
        }
        // The new instance is registered before any field is read, so a nested reference to it can
        // already resolve.
        int identity$$12 = identityCollection$$1.reserve();
        ModifyHolderActivity.DataHandler dataHandler$$4 = new ModifyHolderActivity.DataHandler();
        identityCollection$$1.put(identity$$12, dataHandler$$4);
        dataHandler$$4.area = (PickerOption) parcel$$3.readSerializable();
        int __sexList$$3 = parcel$$3.readInt();
        ArrayList<SexOption> __sexList$$2;
        // A negative size is the -1 that write uses for a null list, so the field becomes null
        // rather than an empty list.
        if (__sexList$$3 < 0) {
            __sexList$$2 = null;
        }
        else {
            // The list is created with the read size as its capacity, and then exactly that many
            // objects are read.
            __sexList$$2 = new ArrayList<SexOption>(__sexList$$3);
            for (int __sexList$$2__index$$2 = 0; __sexList$$2__index$$2 < __sexList$$3; __sexList$$2__index$$2++) {
                SexOption sexOption$$0;
                sexOption$$0 = (SexOption) parcel$$3.readSerializable();
                __sexList$$2.add(sexOption$$0);
            }
        }
        dataHandler$$4.sexList = __sexList$$2;
        dataHandler$$4.current = parcel$$3.readInt();
        int __streets$$2 = parcel$$3.readInt();
        ArrayList<PickerOption> __streets$$1;
        if (__streets$$2 < 0) {
            __streets$$1 = null;
        }
        else {
            __streets$$1 = new ArrayList<PickerOption>(__streets$$2);
            for (int __streets$$1__index$$3 = 0; __streets$$1__index$$3 < __streets$$2; __streets$$1__index$$3++) {
                PickerOption pickerOption$$0;
                pickerOption$$0 = (PickerOption) parcel$$3.readSerializable();
                __streets$$1.add(pickerOption$$0);
            }
        }
        dataHandler$$4.streets = __streets$$1;
        // The marker int is read before the string, because the condition of the ternary is
        // evaluated first, and this matches the order write used.
        ObservableField<String> tmpPhone = parcel$$3.readInt() < 0
                            ? null
                            : new ObservableField<String>(parcel$$3.readString());
        dataHandler$$4.phone = tmpPhone;
        dataHandler$$4.street = (PickerOption) parcel$$3.readSerializable();
        ObservableField<String> tmpName = parcel$$3.readInt() < 0
                            ? null
                            : new ObservableField<String>(parcel$$3.readString());
        dataHandler$$4.name = tmpName;
        int __areas$$2 = parcel$$3.readInt();
        ArrayList<PickerOption> __areas$$1;
        if (__areas$$2 < 0) {
            __areas$$1 = null;
        }
        else {
            __areas$$1 = new ArrayList<PickerOption>(__areas$$2);
            for (int __areas$$1__index$$4 = 0; __areas$$1__index$$4 < __areas$$2; __areas$$1__index$$4++) {
                PickerOption pickerOption$$1;
                pickerOption$$1 = (PickerOption) parcel$$3.readSerializable();
                __areas$$1.add(pickerOption$$1);
            }
        }
        dataHandler$$4.areas = __areas$$1;
        ObservableField<String> tmpLocation = parcel$$3.readInt() < 0
                            ? null
                            : new ObservableField<String>(parcel$$3.readString());
        dataHandler$$4.location = tmpLocation;
        // type and current are plain ints and have no null marker, so they are read directly at
        // their place in the order.
        dataHandler$$4.type = parcel$$3.readInt();
        ObservableField<Resident> tmpResident = parcel$$3.readInt() < 0
                            ? null
                            : new ObservableField<Resident>((Resident) parcel$$3.readSerializable());
        dataHandler$$4.resident = tmpResident;
        ObservableField<String> tmpDesc = parcel$$3.readInt() < 0
                            ? null
                            : new ObservableField<String>(parcel$$3.readString());
        dataHandler$$4.desc = tmpDesc;
        ModifyHolderActivity.DataHandler dataHandler$$3 = dataHandler$$4;
        // The finished instance is also stored under the index taken from the parcel, which is the
        // key the writer assigned.
        identityCollection$$1.put(index$$0, dataHandler$$3);
        return dataHandler$$3;
    }

    /**
     * Returns the instance rebuilt by createFromParcel, or the one passed to the constructor if
     * this object has not been through a parcel.
     */
    public ModifyHolderActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
    }
}
