/*
 * Fills a multiple-choice list from the subclass's scan, checks each row by default, and on the
 * action button runs work on the checked items. When finishType gives a type, it then opens the
 * finish animation with that type and closes; when it gives null, it scans again and stays.
 * Subclasses provide scan, label, work, the title and the finish type; checkedByDefault and
 * getActionRes may be overridden.
 */
package com.cyrorex.xingfu.base;

import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishAnimationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature screen: it scans the device for items, lists them checked or not, and on its action does its work on
 * the checked ones, then ends through the finish animation with its finish type.
 */
public abstract class ScanActivity<T> extends BaseActivity {

    /**
     * Scan results in row order: row i of listView is items.get(i).
     */
    protected final List<T> items = new ArrayList<>();
    protected ListView listView;
    protected TextView summary;

    protected abstract int getTitleRes();

    protected abstract List<T> scan();

    protected abstract String label(T item);

    protected abstract void work(List<T> checked);

    /** The FinishActivity type to end with; null stays on the screen. */
    protected abstract String finishType();

    /**
     * Applied to every row on each rescan, so manual checks are reset after an action that stays
     * on the screen.
     */
    protected boolean checkedByDefault() {
        return true;
    }

    protected int getActionRes() {
        return R.string.action_clean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void attachActivity() {
        showToolbarIcon();
        setToolbarTitle(getString(getTitleRes()));
        listView = findViewById(R.id.scan_list);
        summary = findViewById(R.id.scan_summary);
        Button action = findViewById(R.id.scan_action);
        action.setText(getActionRes());
        action.setOnClickListener(v -> {
            // The checks are read before any rescan replaces the rows.
            work(checkedItems());
            if (finishType() != null) {
                FinishAnimationActivity.start(this, finishType());
                finish();
            } else {
                rescan();
            }
        });
        rescan();
    }

    protected void rescan() {
        items.clear();
        items.addAll(scan());
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(label(item));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < items.size(); i++) {
            listView.setItemChecked(i, checkedByDefault());
        }
        // Shows the count of found items; for example, 3 items give scan_found formatted with 3.
        summary.setText(getString(R.string.scan_found, items.size()));
    }

    protected List<T> checkedItems() {
        List<T> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < items.size(); i++) {
            // False for positions never set, so only checked rows are passed to work.
            if (positions.get(i)) {
                checked.add(items.get(i));
            }
        }
        return checked;
    }
}
