/*
 * Shows one resident, fetched by the id in the RESIDENT_ID extra, and lets the user call, text or
 * edit them. The fetched Resident goes into DataHandler.resident, an ObservableField bound to the
 * layout, with ContactActions as the binding's presenter for the call and SMS buttons. The right
 * button opens ModifyHolderActivity with request 1, and an edited resident coming back replaces
 * the bound one. Back and the left button both go through returnResult, which reports to
 * MyUserActivity; DataHandler is saved and restored through ViewModelHelper.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.network.callback.DataCallback;
import com.dorriza.base.network.error.ApiError;
import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.Resident;
import com.dorriza.dyzrg.databinding.UserInfoBinding;

import org.parceler.Parcel;

public class UserInfoActivity extends BaseActivity {

   /**
    * Starts empty, so get() stays null until the fetch succeeds; the readers below check for that.
    */
   @Parcel public static class DataHandler {
      public ObservableField<Resident> resident = new ObservableField<>();
   }

   private DataHandler dataHandler;

   /**
    * Inner class, so its handlers read the activity's dataHandler at click time and see a resident
    * that loaded after binding.
    */
   public class ContactActions {
      public void onCallClick(View view) {
         if (!checkPhoneEmpty()) dial(dataHandler.resident.get().phone);
      }

      public void onSmsClick(View view) {
         if (!checkPhoneEmpty()) sendSms(dataHandler.resident.get().phone);
      }
   }

   /**
    * Runs asynchronously, and both outcomes hide the loading indicator. Only success sets the
    * field, which refreshes the bound views; on error the field keeps its old value, which is null
    * on first load.
    */
   private void loadResident(int residentId) {
      ApiServiceHolder.getInstance(this)
          .getResident(residentId)
          .enqueue(new DataCallback<Resident>() {
             @Override public void onError(ApiError error) {
                hideLoading();
                showToast(error.getMessage());
             }

             @Override protected void onData(Resident resident) {
                hideLoading();
                dataHandler.resident.set(resident);
             }
          });
   }

   @Override protected void setupContent(ViewGroup contentContainer, Bundle savedInstanceState) {
      UserInfoBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_info, contentContainer, true);
      // Defaults to 1 when the extra is absent or not an int.
      int residentId = getIntent().getIntExtra("RESIDENT_ID", 1);
      binding.setPresenter(new ContactActions());
      loadResident(residentId);
      // Binding after the fetch is enqueued still works because the field is observable, so the
      // resident appears whenever it arrives.
      binding.setDataHandler(dataHandler);
   }

   private void sendSms(String phoneNo) {
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setType("vnd.android-dir/mms-sms");
      intent.setData(Uri.parse("smsto:" + phoneNo));
      startActivity(intent);
   }

   private void dial(String phoneNo) {
      Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
      startActivity(phoneIntent);
   }

   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request 1 with data is an edited resident; notifyChange forces a redraw even when set sees
      // the same reference.
      if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
         Resident resident = (Resident) data.getSerializableExtra("RESIDENT");
         dataHandler.resident.set(resident);
         dataHandler.resident.notifyChange();
      } else if (resultCode == Activity.RESULT_OK) {
         setResult(Activity.RESULT_OK);
         finish();
      }
   }

   /**
    * Both back and the left button end here, so the caller receives the current resident as its
    * result once it has loaded.
    */
   private void returnResult() {
      Intent intent = new Intent(this, MyUserActivity.class);
      intent.putExtra("RESIDENT", dataHandler.resident.get());
      // A resident that never loaded leaves the caller's row as it is.
      setResult(dataHandler.resident.get() == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, intent);
      finish();
   }

   @Override public void onBackPressed() {
      returnResult();
   }

   @Override public void onClickLeftButton(View v) {
      returnResult();
   }

   @Override public void onClickRightButton(View v) {
      // Nothing to edit before the resident has loaded.
      if (dataHandler.resident.get() == null) {
         return;
      }
      Intent intent = new Intent(UserInfoActivity.this, ModifyHolderActivity.class);
      intent.putExtra("RESIDENT", dataHandler.resident.get());
      intent.putExtra("MY_USER", 1);
      startActivityForResult(intent, 1);
   }

   /**
    * Returns true when the phone is empty or the resident has not loaded, so callers go on only
    * on false.
    */
   private boolean checkPhoneEmpty() {
      if (dataHandler.resident.get() == null || TextUtils.isEmpty(dataHandler.resident.get().phone)) {
         showToast("电话为空");
         return true;
      }
      return false;
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      getNavigationBar().title = "住户资料";
      getNavigationBar().rightText = "修改资料";
      dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
      super.onCreate(savedInstanceState);
   }

   @Override protected void onSaveInstanceState(Bundle outState) {
      ViewModelHelper.save(outState, dataHandler);
      super.onSaveInstanceState(outState);
   }
}
