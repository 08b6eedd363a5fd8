/*
 * Edits the signed-in passenger's profile: the presenter loads the entity into showPassenger, the
 * user edits nickname, sex and avatar, and the header's right button submits. Edits collect in one
 * params map shared across calls. The TextWatcher writes the nickname, submit adds sex and
 * passengerUuid, and face is added after an avatar upload, after which savePerson sends the map.
 * Avatar images reach showAvatar from PersonActivity's result handling. The presenter is injected
 * in onAttach, started in onResume and stopped in onPause.
 */
package com.cynemex.yypassenger.module.person;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.cynemex.utils.ImageLoader;
import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.util.EmojiFilter;
import com.cynemex.yypassenger.util.MaxLengthFilter;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.view.dialog.AvatarDialog;
import com.cynemex.yypassenger.view.dialog.SexDialog;

import java.util.HashMap;

public class PersonFragment extends AuthBaseFragment implements TextWatcher, PersonView {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * 1 is displayed as male and any other value as female. The sex dialog sets 1 or 2, and 1
     * stays when the entity has no sex.
     */
    private int sex = 1;
    private String passengerUuid;
    /**
     * Accumulates request fields across edits and submits. Keys are never removed here, so a face
     * from an earlier upload remains in later saves.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Set by showAvatar; a non-empty value makes submit upload the image before saving.
     */
    private String avatarPath;
    PersonPresenter presenter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public static PersonFragment newInstance() {

        Bundle args = new Bundle();

        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the trimmed nickname, or an empty string when only whitespace remains. setText in
        // showPassenger also triggers this, because the watcher is added in onCreateView.
        if (s.toString().trim().length() > 0) {
            params.put("nickName", s.toString().trim());
        } else {
            params.put("nickName", "");
        }
    }

    @Override
    public void showPassenger(PassengerEntity entity) {
        ImageLoader.getInstance().with(getContext())
                .load(entity.getFace())
                .setPlaceholder(R.drawable.avatar_default)
                .transform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getContext()).getBitmapPool())})
                .into(imgAvatar);
        // A nickname equal to the not_name text counts as missing: the field is cleared and that
        // text is shown only as a hint.
        if (!TextUtils.isEmpty(entity.getNickname()) && !getString(R.string.not_name).equals(entity.getNickname())) {
            etName.setText(entity.getNickname());
        } else {
            etName.setText("");
            etName.setHint(getString(R.string.not_name));
        }
        // Places the cursor at the end of whatever text was just set.
        etName.setSelection(etName.getText().toString().length());

        if (entity.getSex() != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric sex string; a null
            // sex leaves the current value unchanged.
            sex = Integer.parseInt(entity.getSex());
            if (sex == 1) {
                tvSex.setText(getString(R.string.sex_male));
            } else {
                tvSex.setText(getString(R.string.sex_female));
            }
        }
        tvPhone.setText(PhoneUtils.format(entity.getMobile()));
        // Kept for submit, which sends it as passengerUuid.
        this.passengerUuid = entity.getUuid();
    }

    @Override
    public void onAvatarUploaded(String path) {
        // Second step of a save with a new avatar: the uploaded URL becomes "face", and the whole
        // map is saved.
        params.put("face", path);
        presenter.savePerson(params);
    }

    @Override
    public void onSaveSuccess() {
        showToast(R.string.save_success);
        // Finishes the host activity right after the success toast.
        getActivity().finish();
    }

    private void submit() {
        // Rejects a blank trimmed nickname before anything is added to params.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("昵称不能为空");
            return;
        }
        params.put("sex", sex);
        params.put("passengerUuid", passengerUuid);
        // Without a picked avatar the map is saved directly; otherwise the upload runs first, and
        // onAvatarUploaded performs the save.
        if (TextUtils.isEmpty(avatarPath)) {
            presenter.savePerson(params);
        } else {
            presenter.uploadAvatar(avatarPath);
        }

    }

    @OnClick({R.id.tv_head, R.id.et_name, R.id.ll_sex, R.id.ll_phone, R.id.img_avatar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar:
            case R.id.tv_head:
                // Each source asks for its own permission first, and the granted callback opens
                // the album or the camera with the host activity. PersonActivity.onActivityResult
                // then handles the camera, album and crop results.
                AvatarDialog dialog = new AvatarDialog(getActivity(), (source) -> {
                    if (source == AvatarDialog.Source.FROM_ALBUM) {
                        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                () -> requestAlbumPermission(),
                                getString(R.string.album_permission_needed));
                    } else if (source == AvatarDialog.Source.TAKE_PHOTO) {
                        requestAppPermissions(new String[]{Manifest.permission.CAMERA},
                                () -> requestCameraPermission(),
                                getString(R.string.camera_permission_needed));
                    }
                });
                dialog.show();
                break;
            case R.id.ll_sex:
                SexDialog sexDialog = new SexDialog(getContext());
                sexDialog.create()
                        .selectSex(sex)
                        .setOnMaleListener(() -> {
                            // Each listener updates both the field and the label, so the value
                            // sent at submit matches the label shown.
                            sex = 1;
                            tvSex.setText(getString(R.string.sex_male));
                        })
                        .setOnFemaleListener(() -> {
                            sex = 2;
                            tvSex.setText(getString(R.string.sex_female));
                        })
                        .show();
                break;
            case R.id.ll_phone:
                showToast(R.string.if_change_mobile);
                break;
            case R.id.et_name:
                etName.setFocusable(true);
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on each attach. Both builder calls are required, or build throws
        // IllegalStateException. inject sets presenter before onCreateView and onResume use it.
        DaggerPersonComponent.builder()
                .appComponent(Application.getAppComponent())
                .personModule(new PersonModule(this))
                .build()
                .inject(this);
    }

    private void requestCameraPermission() {
        AvatarDialog.openCamera(getActivity());
    }

    private void requestAlbumPermission() {
        AvatarDialog.openAlbum(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, rootView);
        etName.addTextChangedListener(this);
        // Input is limited by MaxLengthFilter(20) and then EmojiFilter.
        etName.setFilters(new InputFilter[]{
                new MaxLengthFilter(20),
                new EmojiFilter()
        });
        headView.findViewById(R.id.tx_head_right).setOnClickListener((view) -> submit());
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroy runs on every pause and its onStart on every resume, so the
        // passenger is requested again each time the screen returns while the presenter is active.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    public void showAvatar(String imageFilePath) {
        // Records the path for submit before loading the image into the avatar view, so a later
        // submit uploads this file.
        this.avatarPath = imageFilePath;
        ImageLoader.getInstance().with(getContext())
                .load(imageFilePath)
                .setPlaceholder(R.drawable.avatar_default)
                .transform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getContext()).getBitmapPool())})
                .into(imgAvatar);
    }

}
