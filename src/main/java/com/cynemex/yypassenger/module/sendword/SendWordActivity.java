package com.cynemex.yypassenger.module.sendword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.module.sendword.tag.TagAdapter;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 捎句话: the word to the driver, from the service's ready phrases (tag/takemsg for the car type)
 * and a text of one's own. FeedbackRepository keeps it; the home screen shows it when it resumes
 * and the order sends it as its remark.
 */
public class SendWordActivity extends PortraitActivity {

    private FeedbackRepository repository;
    private TagAdapter adapter;
    private EditText etWord;

    public static void start(Context context, CarType carType) {
        Intent intent = new Intent(context, SendWordActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_word);
        repository = Application.getAppComponent().getTripRepository();
        etWord = (EditText) findViewById(R.id.et_word);
        adapter = new TagAdapter(this);
        // A tap selects a phrase or takes it back.
        adapter.setOnItemClickListener((position, view, tag) -> {
            // The tapped phrase's selection is flipped in place, and confirm() later reads it
            // through adapter.getAll().
            tag.setSelected(!tag.isSelected());
            adapter.notifyDataSetChanged();
        });
        RecyclerView tags = (RecyclerView) findViewById(R.id.rv_word_tags);
        // Phrases are laid out three to a row.
        tags.setLayoutManager(new GridLayoutManager(this, 3));
        tags.setAdapter(adapter);
        findViewById(R.id.tv_word_confirm).setOnClickListener(v -> confirm());

        // The word given before, if any, to be changed.
        repository.getFeedbackContent().subscribe(etWord::setText);
        // Network errors show a toast; confirm() then joins only whatever text was typed.
        repository.getTags((CarType) getIntent().getSerializableExtra("CAR_TYPE"))
                .flatMapIterable(list -> list)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.<List<TagVO>>debounce())
                .subscribe(adapter::setData, e -> showToast(getString(R.string.network_error)));
    }

    /**
     * The chosen phrases, then the text, joined by "，"; nothing chosen and no text clears the word.
     */
    private void confirm() {
        // The phrases come first, in adapter order.
        List<String> parts = new ArrayList<>();
        for (TagVO tag : adapter.getAll()) {
            if (tag.isSelected()) {
                parts.add(tag.getTagName());
            }
        }
        // Text made only of spaces trims to empty and is left out.
        String text = etWord.getText().toString().trim();
        if (!text.isEmpty()) {
            parts.add(text);
        }
        // For example, phrases "A" and "B" with text "hi" give "A，B，hi". Storing null instead of
        // "" clears any word given before.
        repository.setFeedbackContent(parts.isEmpty() ? null : TextUtils.join("，", parts));
        finish();
    }
}
