/*
 * Builds a horizontal bar from the view_address_input layout and forwards user actions to one
 * OnActionListener: taps on the city and on cancel, and every text change as onSearch or onClear.
 * The host drives the display back through showMessage and showLoading, which toggle the spinner
 * and the clear icon that the text watcher also resets. Without a listener the bar still updates
 * its own icons but reports nothing.
 */
package com.cynemex.yypassenger.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

/**
 * The address picker's top bar: the city (tap to change it), the search box and a cancel button.
 * Each change of the text searches; clearing it reports onClear.
 */
public class AddressInputView extends LinearLayout {

    public interface OnActionListener {
        void onCityClick();

        void onSearch(String keyword);

        void onCancel();

        void onClear();
    }

    private final TextView tvCity;
    private final ImageView ivIcon;
    private final EditText etInput;
    private final View pbLoading;
    private final View ivClear;
    private OnActionListener listener;
    private boolean cityClickable = true;

    public AddressInputView(Context context) {
        this(context, null);
    }

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 12dp on the sides and 6dp at the top and bottom, converted to pixels: at
        // density 2 that is 24 px and 12 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        // Inflating with attachToRoot true adds the layout's children to this bar, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_address_input, this, true);
        tvCity = findViewById(R.id.tv_address_input_city);
        ivIcon = findViewById(R.id.iv_address_input_icon);
        etInput = findViewById(R.id.et_address_input);
        pbLoading = findViewById(R.id.pb_address_input);
        ivClear = findViewById(R.id.iv_address_input_clear);

        // City taps are ignored while setClick(false) is in force.
        tvCity.setOnClickListener(v -> {
            if (cityClickable && listener != null) listener.onCityClick();
        });
        findViewById(R.id.tv_address_input_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        ivClear.setOnClickListener(v -> clearInput());
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, whitespace-only text counts as empty: typing a single space
                // reports onClear, not a search for a blank keyword.
                String keyword = s.toString().trim();
                // Any edit ends a loading state started by showLoading, and the clear icon shows
                // only when there is something to clear.
                pbLoading.setVisibility(GONE);
                ivClear.setVisibility(keyword.isEmpty() ? GONE : VISIBLE);
                if (listener == null) return;
                if (keyword.isEmpty()) {
                    listener.onClear();
                } else {
                    listener.onSearch(keyword);
                }
            }
        });
    }

    public void setHint(@StringRes int hint) {
        etInput.setHint(hint);
    }

    public void setImgIcon(@DrawableRes int icon) {
        ivIcon.setImageResource(icon);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /** The city shown, which searches are limited to. */
    public String getCity() {
        return tvCity.getText().toString();
    }

    /**
     * Setting empty text runs afterTextChanged, so this also hides the clear icon and reports
     * onClear to the listener.
     */
    public void clearInput() {
        etInput.setText("");
    }

    /** Whether tapping the city opens the city picker. */
    public void setClick(boolean clickable) {
        cityClickable = clickable;
    }

    /** Shows the city; removeLoading also ends the loading state. */
    public void showMessage(String city, boolean removeLoading) {
        tvCity.setText(city);
        if (removeLoading) {
            pbLoading.setVisibility(GONE);
        }
    }

    /** Shows the loading state in the search box until the text or the city changes. */
    public void showLoading() {
        // The clear icon stays hidden while the spinner shows; the next text change brings it back
        // if text remains.
        ivClear.setVisibility(GONE);
        pbLoading.setVisibility(VISIBLE);
    }
}
