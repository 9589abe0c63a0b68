/*
 * The screen of the image picker stand-ins (com.lzy.imagepicker and com.zhihu.matisse, not
 * served): lists the image files in the public Pictures folder; the user ticks up to the limit
 * and confirms, and the chosen files' local paths go back to the caller.
 */
package stubs.picker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ImageChooserActivity extends Activity {
    private final List<String> paths = new ArrayList<>();
    private ListView listView;

    protected abstract int limit();

    protected abstract void deliver(ArrayList<String> chosen);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub lists only the top level of the public Pictures folder, unlike the real
        // pickers, which query the media store for images across the device.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > limit()) {
                    listView.setItemChecked(position, false);
                }
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(paths.get(i));
                    }
                }
                deliver(chosen);
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }
}
