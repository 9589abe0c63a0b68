/*
 * Shows a paged list of residents fetched from the API and keeps it current from the results of
 * two child screens. Tapping a row stores that resident and its position in DataHandler and opens
 * UserInfoActivity with request 102; the right button opens ModifyHolderActivity with request 101.
 * onActivityResult then prepends a new resident for 101, or replaces the stored row for 102.
 * DataHandler is saved and restored through ViewModelHelper, so the stored position outlives a
 * recreation while a child screen is open.
 */
package com.dorriza.dyzrg.ui.acitivies.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorriza.base.ui.adapter.BaseListAdapter;
import com.dorriza.base.ui.base.BaseListActivity;
import com.dorriza.base.viewmodel.ViewModelHelper;
import com.dorriza.dyzrg.R;
import com.dorriza.dyzrg.api.ApiServiceHolder;
import com.dorriza.dyzrg.model.Resident;

import org.parceler.Parcel;

public class MyUserActivity extends BaseListActivity<Resident> {

   /**
    * selectedPosition starts at 0 and is set by a row tap, so a 102 result replaces the row last
    * tapped.
    */
   @Parcel public static class DataHandler {
      public Resident resident = new Resident();
      public int selectedPosition;
   }

   private DataHandler dataHandler;
   private final ResidentAdapter adapter = new ResidentAdapter();

   private static class ResidentAdapter extends BaseListAdapter<Resident> {

      @Override protected int getLayoutId(int position) {
         return R.layout.view_item_myuser;
      }

      /**
       * Removing then inserting at the same index keeps the other rows in order; i must name an
       * existing row.
       */
      public void replaceAt(int i, Resident resident) {
         getData().remove(i);
         getData().add(i, resident);
         this.notifyDataSetChanged();
      }
   }

   private void startUserInfo(int residentId) {
      Intent intent = new Intent(this, UserInfoActivity.class);
      intent.putExtra("RESIDENT_ID", residentId);
      startActivityForResult(intent, 102);
   }

   private void bindItemClick() {
      getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dataHandler.resident = adapter.getItem(position);
            dataHandler.selectedPosition = position;
            // Cast to int because UserInfoActivity reads RESIDENT_ID with getIntExtra; an extra of
            // another type would make it fall back to its default of 1.
            startUserInfo((int) dataHandler.resident.id);
         }
      });
   }

   @Override protected void setupContent(ViewGroup contentContainer, Bundle savedInstanceState) {
      super.setupContent(contentContainer, savedInstanceState);
      setDividerStyle(0.5, R.color.line_color);
      setAdapter(adapter);
      bindItemClick();
      autoRefresh();
   }

   @Override protected void loadData() {
      ApiServiceHolder.getInstance(this)
          .getResidents(getPage())
          .enqueue(getDataSource());
   }

   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Results without data are skipped. UserInfoActivity answers RESULT_CANCELED when its
      // resident never loaded, and sends RESULT_OK with no intent for child results other than an
      // edited resident, so this list stays unchanged in both cases.
      if (resultCode == Activity.RESULT_OK && data != null) {
         Resident resident = (Resident) data.getSerializableExtra("RESIDENT");
         switch (requestCode) {
            // a new resident was added
            case 101:
               adapter.getData().add(0, resident);
               adapter.notifyDataSetChanged();
               break;
            // the selected resident was edited
            case 102:
               adapter.replaceAt(dataHandler.selectedPosition, resident);
               break;
         }
      }
   }

   @Override public void onClickRightButton(View view) {
      Intent intent = new Intent(this, ModifyHolderActivity.class);
      // MY_USER is 0 here and no RESIDENT is sent; UserInfoActivity opens the same screen with 1
      // and the resident to edit.
      intent.putExtra("MY_USER", 0);
      startActivityForResult(intent, 101);
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      getNavigationBar().title = "挂钩户列表  ";
      getNavigationBar().rightText = "增加";
      dataHandler = ViewModelHelper.restore(savedInstanceState, DataHandler.class);
      super.onCreate(savedInstanceState);
   }

   @Override protected void onSaveInstanceState(Bundle outState) {
      ViewModelHelper.save(outState, dataHandler);
      super.onSaveInstanceState(outState);
   }

   @Override protected void onNewIntent(Intent intent) {
      autoRefresh();
      super.onNewIntent(intent);
   }

   @Override protected void onResume() {
      super.onResume();
   }
}
