/*
 * Lets the user type and submit a feedback message, with earlier feedback listed below. onAttach
 * injects the presenter through DaggerFeedbackComponent, and onCreateView binds the views and sets
 * up the adapter. onResume asks the presenter to load the list, which comes back through
 * showFeedbacks. Submitting sends the trimmed text and clears the box, and a successful submission
 * refreshes the list; onPause calls the presenter's onDestroy.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.custom.adapter.FeedbackAdapter;
import com.cynemex.yypassenger.module.vo.FeedbackVO;
import com.cynemex.yypassenger.util.EmojiFilter;
import com.cynemex.yypassenger.util.MaxLengthFilter;

import java.util.List;

/**
 * Description: 意见反馈页 fragment
 */

public class FeedbackFragment extends AuthBaseFragment implements TextWatcher, FeedbackContract.View {
    /**
     * Set by FragmentMembersInjector during onAttach and null before that, so no presenter call
     * may come earlier.
     */
    FeedbackPresenter presenter;

    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.btn_advice)
    TextView btnAdvice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FeedbackAdapter adapter;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views.
     */
    private void initViews() {
        // Starts disabled; afterTextChanged turns it on once the text is long enough.
        btnAdvice.setEnabled(false);
        etAdvice.addTextChangedListener(this);
        // Both filters apply to every edit, whether typed or pasted, and MaxLengthFilter caps the
        // text at 200.
        etAdvice.setFilters(new InputFilter[]{new MaxLengthFilter(200),new EmojiFilter()});

        adapter=new FeedbackAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showFeedbacks(List<FeedbackVO> feedbackVOS) {
        // Replaces the adapter's rows with the newly loaded list.
        adapter.setData(feedbackVOS);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters after trimming, so five spaces keep the button off, while "hello" with
        // spaces around it turns it on.
        if (s.toString().trim().length() >= 5) {
            //符合要求
            btnAdvice.setEnabled(true);
        } else {
            btnAdvice.setEnabled(false);
        }
    }

    @Override
    public void onSubmitSuccess() {
        showToast(R.string.feedback_submitted);
        // Reloads the list so the new entry shows up.
        presenter.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs before onCreateView, so the presenter exists when the views and later
        // lifecycle callbacks use it.
        DaggerFeedbackComponent.builder()
                .withAppComponent(Application.getAppComponent())
                .withFeedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field inherited from the base fragment.
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }


    @OnClick(R.id.btn_advice)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_advice:
                // The text is trimmed before it is sent, and the box is cleared at once without
                // waiting for the result; clearing fires afterTextChanged, which turns the button
                // off again.
                presenter.submitFeedback(etAdvice.getText().toString().trim());
                etAdvice.setText("");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.onStart in onResume, so each return to the screen loads the list
        // again.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
