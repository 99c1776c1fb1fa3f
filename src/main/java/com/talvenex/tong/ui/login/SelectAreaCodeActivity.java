/*
 * onCreate reads the opener's type, builds the sorted list once in loadCodes and hands it to the
 * adapter. The search box swaps the adapter's rows between that full list and nameSort's matches,
 * and a tap turns the tapped row into the event.
 */
package com.talvenex.tong.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The legacy area-code list: countries sorted by the first letter of their pinyin, searchable by
 * name, pinyin or number. A tap posts a LocationEvent whose code is minus the "type" extra the
 * opener passed (1 login, 2 password login, 3 registration or reset, 5 binding, 6 WeChat-account
 * cancellation) and whose city is the code, e.g. "+852", then closes.
 */
public class SelectAreaCodeActivity extends AppCompatActivity {

    private final GetAreaCodeNameSort nameSort = new GetAreaCodeNameSort();
    /**
     * The full sorted list, which an empty search restores.
     */
    private final List<AreaCodeSortModel> allCodes = new ArrayList<>();
    private AreaCodeSortAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area_code);
        // With no "type" extra, the event's code is 0.
        final int type = getIntent().getIntExtra("type", 0);
        loadCodes();
        adapter = new AreaCodeSortAdapter(this, allCodes);
        ListView list = findViewById(R.id.area_code_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Read from the adapter, so the position indexes the filtered rows on screen rather
            // than allCodes.
            AreaCodeSortModel item = (AreaCodeSortModel) adapter.getItem(position);
            MainApplication.LocationEvent event = new MainApplication.LocationEvent();
            // For example, type 3 posts code -3.
            event.setCode(-type);
            event.setCity(item.countryNumber);
            EventBus.getDefault().post(event);
            finish();
        });
        EditText search = findViewById(R.id.area_code_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Trimmed first, so a query of only spaces shows the full list again.
                adapter.updateListView(text.isEmpty() ? allCodes : nameSort.search(text, allCodes));
            }
        });
    }

    /** The "name*code" rows of the area-code list, with their spellings and sort letters. */
    private void loadCodes() {
        CharacterParserUtil parser = CharacterParserUtil.getInstance();
        for (String row : getResources().getStringArray(R.array.country_code_list_ch)) {
            // The star is escaped because split takes a regex. "Name*+852" gives the name and
            // "+852", a row without a star is skipped, and any parts after the second are ignored.
            String[] parts = row.split("\\*");
            if (parts.length < 2) continue;
            String spelling = parser.getSelling(parts[0]);
            AreaCodeSortModel model = new AreaCodeSortModel(parts[0], parts[1], spelling);
            model.sortLetters = nameSort.getSortLetter(parts[0]);
            model.sortToken.wholeSpell = spelling;
            model.sortToken.simpleSpell = initials(parts[0]);
            model.sortToken.chName = parts[0];
            allCodes.add(model);
        }
        // Sorted once, before the adapter is created, so the adapter starts in sorted order.
        Collections.sort(allCodes, new AreaCodeComparator());
    }

    /**
     * Spells each character on its own and keeps the first letter of each, so a two-character
     * Chinese name gives two pinyin initials; a character that spells to nothing adds none.
     */
    private static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        CharacterParserUtil parser = CharacterParserUtil.getInstance();
        for (int i = 0; i < name.length(); i++) {
            String spelled = parser.getSelling(name.substring(i, i + 1));
            if (!spelled.isEmpty()) sb.append(spelled.charAt(0));
        }
        return sb.toString();
    }
}
