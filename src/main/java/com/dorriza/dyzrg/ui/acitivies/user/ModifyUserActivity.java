/*
 * Screen that edits the User given in the launch Intent under "USER" and saves it to the server.
 * DataHandler holds all editable state: it is bound to the layout and saved to and restored from
 * the instance-state bundle, so picker choices survive recreation. onCreate restores the handler
 * before super.onCreate, then fills the sex options and builds the pickers, which read the user.
 * Saving first uploads a chosen avatar and passes the returned path to updateUser, which sends the
 * profile and caches the User the server sends back.
 */
package com.dorriza.dyzrg.ui.acitivies.user;

import okhttp3.MultipartBody;

import android.databinding.ObservableField;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Response;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.squareup.picasso.Picasso;
import com.dorriza.base.network.ApiClient;
import com.dorriza.base.network.callback.BaseCallback;
import com.dorriza.base.model.response.DataResponse;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.api.request.UserUpdateRequest;
import com.dorriza.dyzrg.databinding.ModifyUserActivityBinding;
import com.dorriza.dyzrg.model.PickerOption;
import com.dorriza.dyzrg.model.User;
import com.dorriza.dyzrg.model.SexOption;
import com.dorriza.dyzrg.ui.imagepicker.PickerLauncher;
import com.dorriza.dyzrg.data.UserSession;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

/**
 * 编辑用户信息界面
 */

public class ModifyUserActivity extends PickerActivity {

    public ModifyUserActivityBinding binding;

    @Parcel
    public static class DataHandler {

        public static final int TYPE_STREET = 1;
        public static final int TYPE_AREA = 2;

        /**
         * Step of the one street/area picker: TYPE_STREET means the next choice is a street, and
         * TYPE_AREA means it is an area of the chosen street.
         */
        public int current = TYPE_STREET;

        public ObservableField<User> user = new ObservableField<>();
        public ArrayList<SexOption> sexList = new ArrayList<>();

        public ArrayList<PickerOption> streets = new ArrayList<>();
        public ArrayList<PickerOption> areas = new ArrayList<>();


        /**
         * Text shown for the place, first the user's street name and then "street area" after both
         * picks.
         */
        public ObservableField<String> location = new ObservableField<>("");


        public PickerOption street = new PickerOption();
        public PickerOption area = new PickerOption();

        /**
         * Local file path of the avatar picked on this screen. The first value is an empty string.
         */
        public ObservableField<String> uri = new ObservableField<>("");

        /**
         * Result of the image picker. submitUser uploads only the first item, and an empty list
         * keeps the current avatar.
         */
        public ArrayList<ImageItem> images = new ArrayList<>();

        /**
         * Sends the picker back to the street step, so each street click starts the two-step
         * choice over.
         */
        public void reset() {
            current = TYPE_STREET;
        }
    }

    /**
     * 绑定点击事件处理器
     */
    public class ClickHandler {

        public void onAvatarClick(View view) {
            pickAvatar();
        }

        public void onSexClick(View view) {
            showSexPicker();
        }

        public void onBirthdayClick(View view) {
            showBirthdayPicker();
        }

        public void onStreetClick(View view) {
            showStreetPicker();
        }

        public void onJoinPartyTimeClick(View view) {
            showJoinPartyTimePicker();
        }

        public void onSaveClick(View view) {
            submitUser();
        }
    }

    private DataHandler dataHandler;

    private OptionsPickerView sexPicker;
    private TimePickerView birthdayPicker;
    private TimePickerView joinPartyTimePicker;

    private void pickAvatar() {
        PickerLauncher.launch(this);
    }

    /**
     * Fetches the street options once per creation, including after a restore.
     */
    private void loadStreets() {

        showLoading();
        ApiServiceHolder.getInstance(this).getStreets().enqueue(new BaseCallback<DataResponse<ArrayList<PickerOption>>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<ArrayList<PickerOption>> response) {
                hideLoading();
                if (!handleApiResponse(response)) {
                    //加载成功缓存. A restored list is replaced, not added to.
                    dataHandler.streets.clear();
                    dataHandler.streets.addAll(response.data);
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    private void cacheUser(User user) {
        UserSession.getInstance(this).setUser(user);
    }

    /**
     * One picker serves both steps. The list passed in holds streets on the first step and the
     * chosen street's areas on the second, and current decides which. Example: street click →
     * reset, streets shown; pick index 2 → street = streets[2], current = TYPE_AREA, areas for its
     * id loaded and shown; pick index 0 → area = areas[0], location becomes "StreetName AreaName",
     * and both ids go into the user.
     */
    private void showAreaPicker(final ArrayList<PickerOption> areas) {
        OptionsPickerView areaPicker = createOptionBuilder(new OptionCallback() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (dataHandler.current == DataHandler.TYPE_STREET) {

                    //选择街道
                    dataHandler.street = areas.get(options1);
                    dataHandler.current = DataHandler.TYPE_AREA;

                    // The id is joined with "" to make it the String that getStreet takes.
                    loadAreas(dataHandler.street.id + "");

                } else {
                    dataHandler.area = areas.get(options1);

                    String location = String.format(Locale.getDefault(), "%s %s", dataHandler.street.name, dataHandler.area.name);

                    dataHandler.location.set(location);
                    // The street is written into the user only with its area, so a street whose
                    // area picker was dismissed is not saved with the old area.
                    dataHandler.user.get().streetId = dataHandler.street.id;
                    dataHandler.user.get().areaId = dataHandler.area.id;
                }

            }
        });

        areaPicker.setPicker(areas);
        areaPicker.show();

    }

    private void loadAreas(String streetId) {
        ApiServiceHolder.getInstance(this).getStreet(streetId).enqueue(new BaseCallback<DataResponse<ArrayList<PickerOption>>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<ArrayList<PickerOption>> response) {
                hideLoading();
                if (!handleApiResponse(response)) {
                    //街道下的区域
                    dataHandler.areas.addAll(response.data);
                    dataHandler.current = DataHandler.TYPE_AREA;
                    // The second picker gets only this response's list, so its indexes match
                    // response.data.
                    showAreaPicker(response.data);
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    private void loadAvatar(String uri) {

        // Picasso reads the local file and scales it to fit the avatar view.
        Picasso.with(this).load(new File(uri)).fit().into(binding.ivAvatar);

        dataHandler.uri.set(uri);

    }

    private void displayAvatar(String uri) {

        // Decodes the whole file straight into the avatar view.
        Bitmap bitmap = BitmapFactory.decodeFile(uri);
        binding.ivAvatar.setImageBitmap(bitmap);

    }


    private void initData() {

        initSexList();

    }

    private void initBirthdayPicker() {
        Calendar currentCalendar = Calendar.getInstance();
        // The birthday is kept in seconds, so it is multiplied by 1000 for Date. Example:
        // 946684800 s → 946684800000 ms.
        Date currentDate = new Date(dataHandler.user.get().birthday * 1000L);//存储的是秒时间戳

        currentCalendar.setTime(currentDate);
        // The day is pinned to 1 for the year/month picker.
        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), 1);
        birthdayPicker = createYmPicker(currentCalendar, new DateCallback() {
            @Override
            public void onDateSelect(Date date, View v) {
                //秒级时间戳
                dataHandler.user.get().birthday = date.getTime() / 1000;
                // Changing a field inside the held User does not alert bindings, so notifyChange
                // refreshes the views that show the user.
                dataHandler.user.notifyChange();
            }

        });


    }

    private void initJoinPartyTimePicker() {
        Calendar currentCalendar = Calendar.getInstance();
        Date currentDate = new Date(dataHandler.user.get().joinPartyTime * 1000L);//存储的是秒时间戳

        currentCalendar.setTime(currentDate);
        // Starts the year/month/day picker on the stored join date.
        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        joinPartyTimePicker = createYmdPicker(currentCalendar, new DateCallback() {
            @Override
            public void onDateSelect(Date date, View v) {
                //秒级时间戳
                dataHandler.user.get().joinPartyTime = date.getTime() / 1000;
                dataHandler.user.notifyChange();
            }


        });


    }

    /**
     * 上传头像文件
     */
    public void uploadAvatar(MultipartBody.Part file, final User user) {

        showLoading();
        ApiServiceHolder.getInstance(this).uploadPicture(file).enqueue(new BaseCallback<DataResponse<ArrayList<String>>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<ArrayList<String>> response) {
                hideLoading();
                if (!handleApiResponse(response)) {

                    //上传成功之后获取上传的路径信息
                    String avatar = response.data.get(0);
                    updateUser(user, avatar);
                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });
    }

    @Override
    protected void setupContent(ViewGroup parent, Bundle savedInstanceState) {

        // Inflated straight into the parent supplied by the base activity.
        binding = android.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_modify_user, parent, true);

        loadStreets();
        // Recreated with saved state, the restored user keeps its unsaved edits.
        if (savedInstanceState == null) {
            loadUserFromIntent();
        }


        // Bound as the layout's activity variable; each click method forwards to this activity.
        ClickHandler clickHandler = new ClickHandler();

        binding.setActivity(clickHandler);
        binding.setDataHandler(dataHandler);
    }

    /**
     * 编辑完成之后更新用户资料到服务器
     */
    public void updateUser(User user, String headImage) {

        // Builds the request from the edited user. headImage is null when no new avatar was
        // picked.
        UserUpdateRequest updateRequest = new UserUpdateRequest();
        updateRequest.phone = user.phone;
        updateRequest.name = user.name;
        updateRequest.sex = user.sex;
        updateRequest.birthday = user.birthday;
        updateRequest.joinPartyTime = user.joinPartyTime;
        updateRequest.avatar = headImage;
        updateRequest.areaId = user.areaId;
        updateRequest.company = user.company;
        // A street picked in this screen is in the user once its area was picked too.
        updateRequest.streetId = user.streetId;

        updateRequest.joinPartyTime = user.joinPartyTime;
        updateRequest.job = user.job;

        showLoading();
        ApiServiceHolder.getInstance(this).updateUserProfile(updateRequest).enqueue(new BaseCallback<DataResponse<User>>() {
            @Override
            public void onSuccess(Response<?> resp, DataResponse<User> response) {
                hideLoading();
                if (!handleApiResponse(response)) {
                    //保存用户
                    cacheUser(response.data);
                    showToast(response.message);
                    finish();

                }
            }

            @Override
            public void onError(ApiError error) {
                hideLoading();
                handleError(error);
            }
        });

    }

    public void loadUserFromIntent() {

        User user = (User) getIntent().getSerializableExtra("USER");
        // Without a user the screen closes at once, and onCreate then skips its picker setup.
        if (user == null) {
            showToast("用户不存在");
            finish();
        } else {
            //具备用户的基本属性
            dataHandler.street.id = user.streetId;
            dataHandler.street.name = user.street;
            dataHandler.location.set(user.street);
            dataHandler.user.set(user);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004 && dataHandler != null) {//图片选择器图片选择
            if (requestCode == 300) {
                // The picked list replaces images, and its first path becomes the avatar uri and
                // is shown in the view.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                dataHandler.uri.set(images.get(0).path);

                loadAvatar(dataHandler.uri.get());
                displayAvatar(dataHandler.uri.get());
                dataHandler.images = images;

            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getNavigationBar().title = "编辑资料";

        // Restored before super.onCreate so the handler exists before the content binds it and
        // fills in the user.
        dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
        super.onCreate(savedInstanceState);
        // Without a user the screen is already closing: there is nothing to pick for.
        if (isFinishing()) {
            return;
        }
        initData();

        // Runs after initData because the sex picker's options come from sexList, and the date
        // pickers read dates from the user.
        initPickers();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Runs before super.onSaveInstanceState so the current edits go into the bundle that is
        // handed on.
        ViewModelHelper.save(outState, dataHandler);
        super.onSaveInstanceState(outState);
    }

    public void initSexList() {

        SexOption sexMen = new SexOption("男", 0);
        SexOption sexWoman = new SexOption("女", 1);

        // A restored list already holds them; it is filled anew.
        dataHandler.sexList.clear();
        dataHandler.sexList.add(sexMen);
        dataHandler.sexList.add(sexWoman);
    }

    public void initPickers() {
        initSexPicker();
        initBirthdayPicker();
        initJoinPartyTimePicker();
    }

    public void initSexPicker() {
        sexPicker = createOptionBuilder(new PickerActivity.OptionCallback() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //选择性别之后更新到用户中
                SexOption sex = dataHandler.sexList.get(options1);
                dataHandler.user.get().sex = sex.sexCode;
                dataHandler.user.notifyChange();
            }
        });
        sexPicker.setPicker(dataHandler.sexList);
    }

    public void showSexPicker() {
        sexPicker.show();

    }

    public void showBirthdayPicker() {
        birthdayPicker.show();
    }

    public void showStreetPicker() {
        dataHandler.reset();
        // Always starts on the street list that loadStreets filled.
        showAreaPicker(dataHandler.streets);
    }

    public void showJoinPartyTimePicker() {
        joinPartyTimePicker.show();
    }

    public void submitUser() {
        //提交信息到服务器
        final User user = dataHandler.user.get();
        // With no image picked the profile is saved at once. Otherwise the first image is sent as
        // an "images[]" part, and the profile is saved after the upload succeeds.
        if (dataHandler.images.size() <= 0) {
            //没有选择头像，直接编辑用户
            updateUser(user, null);
        } else {
            MultipartBody.Part part = ApiClient.createFilePart("images[]", dataHandler.images.get(0).path);
            uploadAvatar(part, user);
        }


    }
}
