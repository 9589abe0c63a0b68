/*
 * A form screen that creates a new Resident or edits an existing one, chosen by the "MY_USER" int
 * extra. All form state lives in DataHandler; it is bound to the layout together with a
 * ClickHandler, and it is saved and restored through ViewModelHelper when the activity is
 * recreated. The address is chosen in two steps: the street picker starts a loadAreas request, and
 * that request reopens the same picker with the areas of the chosen street. Saving copies the text
 * fields into the resident and then either sends createResident or updateResident, returning the
 * result with setResult. In edit mode, the right title button can also delete the resident and go
 * back to MyUserActivity.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.databinding.ObservableField;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Response;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.viewmodel.NavigationBar;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.PickerOption;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.model.SexOption;
import com.dorriza.dyzrg.databinding.AddHolderBinding;
import com.dorriza.dyzrg.ui.acitivies.user.PickerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

public class ModifyHolderActivity extends PickerActivity {

    /**
     * Restored or created in onCreate before super.onCreate runs, and shared by the bindings, the
     * pickers and every network callback.
     */
    private DataHandler dataHandler;
    /**
     * Both pickers are built once in onCreate. The sex picker is given sexList at that moment, so
     * the list has to be filled before the picker is created.
     */
    private TimePickerView birthdayPicker;
    private OptionsPickerView sexPicker;

    @Override
    protected void setupContent(ViewGroup contentContainer, Bundle savedInstanceState) {
        // The inflated layout is attached directly to contentContainer because the last argument
        // is true.
        AddHolderBinding binding = android.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_holder, contentContainer, true);
        //加载街道列表
        loadStreets();

        //从传递过来的信息中读取参数. Recreated with saved state, the restored form keeps its edits.
        if (savedInstanceState == null) {
            readTypeFromIntent();
        }
        // Binding happens after the type may have been set, so the bound handler already holds the
        // add or edit mode.
        binding.setPresenter(new ClickHandler());
        binding.setHandler(dataHandler);
    }

    /**
     * Edit mode fills the form from the "RESIDENT" extra; a missing extra throws on resident.name.
     * The location reads street then area, with a space between.
     */
    public void initTitleBar() {

        NavigationBar navigationBar = getNavigationBar();
        if (dataHandler.type == 0) {
            navigationBar.title = "新增挂钩户资料";
        } else {

            getNavigationBar().title = "修改挂钩户资料";

            Resident resident = (Resident) getIntent().getSerializableExtra("RESIDENT");
            // The Resident from the extra becomes the object that the pickers and the save step
            // write into, and its id is later used for update and delete.
            dataHandler.resident.set(resident);
            dataHandler.name.set(resident.name);
            dataHandler.desc.set(resident.desc);
            dataHandler.phone.set(resident.phone);
            dataHandler.location.set(resident.street + " " + resident.area);

            // The right button only appears in edit mode, and onClickRightButton checks type again
            // before acting.
            getNavigationBar().rightText = "删除挂钩户";
        }
    }

    @Override
    public void onClickRightButton(View v) {
        // Only edit mode (type 1) can delete. In add mode the click does nothing.
        if (dataHandler.type == 1) {
            showDeleteDialog();
        }
    }

    @Override
    protected void onCreate(Bundle data) {

        // Restored before super.onCreate, so that the field is set before any code in the base
        // class runs. After that, the sex options have to be filled before initPickers hands
        // sexList to the sex picker.
        dataHandler = ViewModelHelper.restore(data, DataHandler.class);

        super.onCreate(data);
        initSexOptions();
        initPickers();
    }

    @Override
    protected void onSaveInstanceState(Bundle data) {
        // The handler is written into the Bundle before super, so it is stored together with the
        // base class state.
        ViewModelHelper.save(data, dataHandler);
        super.onSaveInstanceState(data);
    }

    public void submitNewResident() {

        // Only location is checked here; the name was already checked in onSaveClick.
        if (TextUtils.isEmpty(dataHandler.location.get())) {
            showToast("请选择街道和街区");
            return;
        }


        // Sends the resident held by the handler. By this point the pickers and onSaveClick have
        // already written sex, birthday, address and the text fields into it.
        addResident(dataHandler.resident.get());
    }

    private void readTypeFromIntent() {
        //0是新增模式,1是编辑模式
        dataHandler.type = getIntent().getIntExtra("MY_USER", 0);
        initTitleBar();
    }

    private void showDeleteDialog() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder
                .setMessage("点击确定删除挂钩户")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The numeric id is turned into a string by concatenation and used as the
                // resident's identifier for the delete call.
                String uid = dataHandler.resident.get().id + "";
                deleteResident(uid);
                dialog.dismiss();
            }
        }).show();
    }

    private void addResident(Resident resident) {

        showLoading();
        ApiServiceHolder.getInstance(this)
                .createResident(resident)
                .enqueue(new BaseCallback<DataResponse<Resident>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Resident> response) {
                        hideLoading();
                        // A true result means the response was already treated as a failure, so
                        // nothing more is done.
                        if (handleApiResponse(response)) {
                            return;
                        }

                        // Returns the resident from the server's response, not the local copy, so
                        // the caller receives fields the server assigned.
                        returnResident(response.data);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        hideLoading();
                        handleError(apiError);
                    }
                });
    }

    private void deleteResident(String uid) {

        showLoading();
        ApiServiceHolder.getInstance(this)
                .deleteResident(uid)
                .enqueue(new BaseCallback<DataResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Object> response) {
                        hideLoading();
                        if (handleApiResponse(response)) {
                            return;
                        }
                        // Shows the server's message and then goes back to the user list.
                        showToast(response.message);
                        navigateToMyUser();
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        hideLoading();
                        handleError(apiError);
                    }
                });
    }

    private void returnResident(Resident resident) {
        Intent intent = new Intent(this, MyUserActivity.class);
        // The result Intent carries the new resident under "RESIDENT"; setResult followed by
        // finish delivers it to the screen that started this one.
        intent.putExtra("RESIDENT", resident);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnResidentToUserInfo() {

        Intent intent = new Intent(this, UserInfoActivity.class);
        // Unlike returnResident, this sends back the locally edited resident, because the update
        // response's data is not used.
        intent.putExtra("RESIDENT", dataHandler.resident.get());

        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadStreets() {

        showLoading();

        ApiServiceHolder.getInstance(this)
                .getStreets()
                .enqueue(new BaseCallback<DataResponse<ArrayList<PickerOption>>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<ArrayList<PickerOption>> response) {
                        hideLoading();
                        if (handleApiResponse(response)) {
                            return;
                        }
                        // A restored list is replaced, not added to.
                        dataHandler.streets.clear();
                        // These are the options that onStreetClick passes to the address picker.
                        dataHandler.streets.addAll(response.data);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        hideLoading();
                        handleError(apiError);
                    }
                });
    }

    private void loadAreas(String streetId) {

        ApiServiceHolder.getInstance(this)
                .getStreet(streetId)
                .enqueue(new BaseCallback<DataResponse<ArrayList<PickerOption>>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<ArrayList<PickerOption>> response) {
                        hideLoading();
                        if (handleApiResponse(response)) {
                            return;
                        }

                        // Sets current to TYPE_AREA and reopens the picker with the returned list,
                        // so the next selection is handled as an area.
                        dataHandler.areas.addAll(response.data);
                        dataHandler.current = DataHandler.TYPE_AREA;
                        showAddressPicker(response.data);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        hideLoading();
                        handleError(apiError);
                    }
                });
    }

    private void updateResident(Resident resident) {

        showLoading();
        ApiServiceHolder.getInstance(this)
                .updateResident(resident.id + "", resident)
                .enqueue(new BaseCallback<DataResponse<Resident>>() {
                    @Override
                    public void onSuccess(Response<?> resp, DataResponse<Resident> response) {
                        hideLoading();
                        if (handleApiResponse(response)) {
                            return;
                        }
                        returnResidentToUserInfo();
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        hideLoading();
                        handleError(apiError);
                    }
                });
    }

    private void navigateToMyUser() {
        Intent intent = new Intent(this, MyUserActivity.class);
        // CLEAR_TOP removes the activities above an existing MyUserActivity in the task, this one
        // included, so the list screen comes back on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void initPickers() {
        //性别 picker
        createSexPicker();
        createBirthdayPicker();
    }

    private void initSexOptions() {
        populateSexList();
    }

    public void populateSexList() {

        // Each option's code (0, 1) is equal to its index in sexList, and the sex picker relies on
        // that index.
        SexOption male = new SexOption("男", 0);
        SexOption female = new SexOption("女", 1);

        // A restored list already holds them; it is filled anew.
        dataHandler.sexList.clear();
        dataHandler.sexList.add(male);
        dataHandler.sexList.add(female);
    }

    public void createSexPicker() {

        sexPicker = createOptionBuilder(new OptionCallback() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the chosen row in sexList; for example, the second row
                // stores sexCode 1. notifyChange is needed because the resident object was changed
                // in place, not replaced.
                dataHandler.resident.get().sex = dataHandler.sexList.get(options1).sexCode;
                dataHandler.resident.notifyChange();
            }
        });
        sexPicker.setPicker(dataHandler.sexList);
    }

    public void showSexPicker() {
        sexPicker.show();
    }

    private void createBirthdayPicker() {

        Calendar start = Calendar.getInstance();

        if (dataHandler.isAdd()) {
            // Calendar months start at 0, so 0 here means January.
            start.set(1980, 0, 1);
        } else {

            // The stored birthday is in seconds, and multiplying by 1000 gives the milliseconds
            // that Date expects.
            start.setTime(new Date(dataHandler.resident.get().birthday * 1000));
            int year = start.get(Calendar.YEAR);
            int month = start.get(Calendar.MONTH);
            // Keeps the year and month and sets the day to 1, which suits a year-month picker.
            start.set(year, month, 1);
        }

        birthdayPicker = createYmPicker(start, new DateCallback() {
            @Override
            public void onDateSelect(Date date, View v) {
                // Converts the picked date back to seconds, the unit the birthday field uses.
                dataHandler.resident.get().birthday = date.getTime() / 1000;
                dataHandler.resident.notifyChange();
            }
        });
    }

    public void showBirthdayPicker() {
        birthdayPicker.show();
    }

    /**
     * The $$Parcelable class reads and writes these public fields directly and builds the object
     * with the no-argument constructor, so both have to remain.
     */
    @Parcel
    public static class DataHandler {

        public static final int TYPE_STREET = 1;
        public static final int TYPE_AREA = 2;

        /**
         * Records which step the address picker is on: TYPE_STREET or TYPE_AREA.
         */
        public int current = TYPE_STREET;
        public ArrayList<PickerOption> streets = new ArrayList<>();
        public ArrayList<PickerOption> areas = new ArrayList<>();
        public ObservableField<String> location = new ObservableField<>("");
        public ObservableField<Resident> resident = new ObservableField<>(new Resident());
        public ObservableField<String> name = new ObservableField<>("");
        public ObservableField<String> desc = new ObservableField<>("");
        public ObservableField<String> phone = new ObservableField<>("");
        public ArrayList<SexOption> sexList = new ArrayList<>();
        public PickerOption street, area;

        /**
         * 0 means add and 1 means edit, set from the "MY_USER" extra.
         */
        public int type;

        public boolean isAdd() {
            return type == 0;
        }

        public String getButtonStr() {
            return (type == 0) ? "新增挂钩户" : "确定修改";
        }

        public void reset() {
            // Moves back to the street step, so the next selection in the address picker is
            // treated as a street.
            current = TYPE_STREET;
        }
    }

    /**
     * Choosing a street switches to TYPE_AREA and fetches areas, which reopens this picker with
     * them. Choosing an area saves the street with it and sets location as "street area", and only then is
     * location non-empty.
     */
    private void showAddressPicker(ArrayList<PickerOption> options) {

        OptionsPickerView addressPicker = createOptionBuilder(new OptionCallback() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //选择区域或者街道的选择逻辑

                if (dataHandler.current == DataHandler.TYPE_STREET) {
                    // options is the list this picker was opened with, so options1 indexes the
                    // same list that was on screen.
                    dataHandler.street = options.get(options1);
                    dataHandler.current = DataHandler.TYPE_AREA;
                    // Fetching the areas is what moves the user on to the second step.
                    loadAreas(dataHandler.street.id + "");
                } else {
                    dataHandler.area = options.get(options1);
                    // Builds the "street area" text with the device's default locale.
                    String locationString = String.format(Locale.getDefault(), "%s %s", dataHandler.street.name, dataHandler.area.name);
                    dataHandler.location.set(locationString);
                    // The street goes into the resident only with its area, so a street whose
                    // area picker was dismissed is not saved with the old area.
                    dataHandler.resident.get().street = dataHandler.street.name;
                    dataHandler.resident.get().areaId = dataHandler.area.id;
                    dataHandler.resident.get().area = dataHandler.area.name;
                }
            }
        });

        addressPicker.setPicker(options);
        addressPicker.show();
    }

    public class ClickHandler {
        public void onSexClick(View v) {
            showSexPicker();
        }

        public void onBirthdayClick(View v) {
            showBirthdayPicker();
        }

        public void onStreetClick(View v) {
            // Resets to the street step first, so starting a new address always begins at the
            // street, even if an earlier choice stopped at the area step.
            dataHandler.reset();
            showAddressPicker(dataHandler.streets);
        }

        public void onSaveClick(View v) {

            String name = dataHandler.name.get();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入名称");
                return;
            }

            // The name must not be empty, but phone and desc are copied as they are, even when
            // empty, before the resident is sent.
            dataHandler.resident.get().name = name;
            dataHandler.resident.get().phone = dataHandler.phone.get();
            dataHandler.resident.get().desc = dataHandler.desc.get();

            // Add mode creates a new resident. Edit mode updates the resident loaded from the
            // "RESIDENT" extra.
            if (dataHandler.isAdd()) {
                submitNewResident();
            } else {
                updateResident(dataHandler.resident.get());
            }
        }
    }


}
