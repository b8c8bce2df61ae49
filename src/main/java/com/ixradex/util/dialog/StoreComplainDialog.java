/*
 * Runs the store complaint form: the user enters a contact, picks a photo that is uploaded at
 * once, and submits. Upload state lives in shared fields that the submit handler checks before
 * sending. A successful complaint fills the StoreViewModel, calls storeComplain, and then returns
 * the user to the login screen with a re-login broadcast.
 */
package com.ixradex.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixradex.Const;
import com.ixradex.R;
import com.ixradex.component.ErrorInfo;
import com.ixradex.component.ExiuBitmap;
import com.ixradex.component.ExiuCallBack;
import com.ixradex.component.interfaces.PhotoChangeListener;
import com.ixradex.component.photo.ExiuPhotoHandler;
import com.ixradex.component.utils.ToastUtil;
import com.ixradex.fragment.BaseFragment;
import com.ixradex.fragment.account.AccountLoginFragment;
import com.ixradex.model.base.PicStorage;
import com.ixradex.model.enums.EnumUploadPicType;
import com.ixradex.model.store.ComplainResponse;
import com.ixradex.model.store.StoreViewModel;
import com.ixradex.net.ExiuNetWorkFactory;
import com.ixradex.util.ImageViewHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreComplainDialog {

	private Context mContext;
	private StoreViewModel mStoreViewModel;
	private EditText mContactEdt;
	/**
	 * Holds the picked local picture, which is replaced by the uploaded result once the upload
	 * succeeds; submit sends whatever it holds.
	 */
	private PicStorage mPicStorage;
	/**
	 * True only after the latest picked picture has finished uploading; picking another picture
	 * resets it to false.
	 */
	private boolean mUploadPicSuccess = false;
	private BaseFragment mFragment;
	private boolean isUploadingPic = false;

	public StoreComplainDialog(Context pContext, StoreViewModel pStoreViewModel, BaseFragment pFragment) {
		this.mContext = pContext;
		this.mStoreViewModel = pStoreViewModel;
		this.mFragment = pFragment;
	}

	public void show() {
		final Dialog dialog = new Dialog(mContext, R.style.TRANSDIALOG);
		View main = View.inflate(mContext, R.layout.dialog_store_complain, null);
		dialog.setContentView(main);

		// Kept in a field because the submit handler reads it; each show call rebinds it to the
		// new dialog's view.
		mContactEdt = (EditText) main.findViewById(R.id.dialog_edittext);

		final ImageView photoImg = (ImageView) main.findViewById(R.id.dialog_img_photo);
		final ExiuPhotoHandler handler = new ExiuPhotoHandler();
		photoImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				handler.showMenu(new PhotoChangeListener() {

					@Override
					public void onPhotoChange(ExiuBitmap exiuBitmap) {
						// Shows the picked picture right away, before its upload finishes.
						exiuBitmap.getListener().display(photoImg, null);
						mPicStorage = (PicStorage) exiuBitmap;
						mPicStorage.setType(EnumUploadPicType.Store);
						// Set before the upload starts so that a submit during the upload is held
						// back. Both callbacks clear it. The new local picture is not uploaded yet.
						isUploadingPic = true;
						mUploadPicSuccess = false;
						ImageViewHelper.uploadPicStorage(mPicStorage, new ExiuCallBack<PicStorage>() {
							@Override
							public void onSuccess(PicStorage result) {
								// The server's PicStorage replaces the local one, so the submitted
								// evidence is the uploaded copy.
								mPicStorage = result;
								mUploadPicSuccess = true;
								isUploadingPic = false;
							}

							@Override
							public void onFailure(ErrorInfo errorInfo) {
								// Failure leaves mUploadPicSuccess false, so submit keeps asking
								// for a picture until another pick uploads.
								super.onFailure(errorInfo);
								isUploadingPic = false;
							}
						});
					}
				});
			}
		});

		ImageView submit = (ImageView) main.findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String contact = mContactEdt.getText().toString();
				// Checks go in order, so a missing contact is reported before a missing picture.
				if (TextUtils.isEmpty(contact)) {
					ToastUtil.showShort(mContext, "请输入您的联系方式");
				} else if(!mUploadPicSuccess){
					ToastUtil.showShort(mContext, "请上传您的营业执照、店铺照片或名片照片");
				}else if(isUploadingPic){
					ToastUtil.showShort(mContext, "正在上传图片，请稍等！");
				} else {
					mStoreViewModel.setComplainantContact(contact);
					mStoreViewModel.setComplainantUserId(Const.USER.getUserId());
					// The evidence list holds exactly the one picture from this dialog.
					List<PicStorage> list = new ArrayList<PicStorage>();
					list.add(mPicStorage);
					mStoreViewModel.setEvidencePic(list);
					ExiuNetWorkFactory.getInstance().storeComplain(mStoreViewModel,
							new ExiuCallBack<ComplainResponse>() {
								@Override
								public void onSuccess(ComplainResponse result) {
									ToastUtil.showShort(mContext, "您的申诉已提交，我们将尽快给您答复，请耐心等待");
									if (null != dialog && dialog.isShowing()) {
										dialog.dismiss();
									}
									// After success the dialog closes, the back stack is popped to
									// AccountLoginFragment, and a re-login broadcast is sent.
									mFragment.popStack(AccountLoginFragment.class.getName());
									AccountLoginFragment.sendBroadcastReLogin();
								}

							});
				}
			}
		});

		dialog.show();
	}

	public interface StoreComplainDialogListener {
		void confirm();
	}
}
