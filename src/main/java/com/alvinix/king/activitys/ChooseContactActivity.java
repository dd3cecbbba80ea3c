/*
 * Queries the contacts provider for each contact's id, name and custom ringtone where the name
 * contains the search text, sorted by name, and shows the names through a cursor adapter. Every
 * edit of the search box reruns the query and swaps the adapter's cursor. A tap passes the row's
 * contact id on, the audio's URI is written into that contact's ringtone column, and the screen
 * closes with RESULT_OK.
 */
package com.alvinix.king.activitys;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyEditText;

/**
 * Lists the contacts, filtered by the search text, and makes the audio file in the intent's data
 * the ringtone of the one picked.
 */
public class ChooseContactActivity extends AppCompatActivity {

    @BindView(R.id.et_search_filter)
    MyEditText et_search_filter;

    ListView lv_contacts;
    SimpleCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact);
        ButterKnife.bind(this);

        lv_contacts = findViewById(R.id.lv_contacts);
        // Starts with no cursor; loadContacts supplies the first one and each later query replaces
        // it. Only DISPLAY_NAME is bound, into tv_contact_name.
        adapter = new SimpleCursorAdapter(this, R.layout.contact_rowlist, null,
                new String[]{Contacts.DISPLAY_NAME}, new int[]{R.id.tv_contact_name}, 0);
        lv_contacts.setAdapter(adapter);
        // SimpleCursorAdapter reports the row's _ID column as the item id, so id is the contact's
        // id; the projection must keep Contacts._ID for this.
        lv_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                assignRingtone(id);
            }
        });
        et_search_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke runs a fresh provider query.
                loadContacts(s.toString());
            }
        });
        // An empty filter gives the pattern "%%", which matches every name, so the full list shows
        // first.
        loadContacts("");
    }

    private void loadContacts(String filter) {
        // The text goes in as a bound argument with % on both sides, so "an" matches both "Anna"
        // and "Dan"; a % or _ typed by the user still acts as a LIKE wildcard.
        Cursor cursor = getContentResolver().query(Contacts.CONTENT_URI,
                new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.CUSTOM_RINGTONE},
                Contacts.DISPLAY_NAME + " LIKE ?", new String[]{"%" + filter + "%"}, Contacts.DISPLAY_NAME + " ASC");
        // changeCursor also closes the cursor it replaces.
        adapter.changeCursor(cursor);
    }

    private void assignRingtone(long contactId) {
        // The intent's data carries a file path; Utils.getAudioUri turns it into the URI stored as
        // the ringtone.
        Uri ringtone = Utils.getAudioUri(this, getIntent().getData().getPath());
        ContentValues values = new ContentValues();
        values.put(Contacts.CUSTOM_RINGTONE, ringtone.toString());
        // The id appended to the contacts URI picks the one row to update, so no selection is
        // passed.
        getContentResolver().update(ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId), values, null, null);
        Toast.makeText(this, "Ringtone assigned to the contact", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
