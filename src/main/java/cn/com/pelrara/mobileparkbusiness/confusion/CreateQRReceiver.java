/*
 * Finishes building the user's QR code when the bound-plate reply arrives. Plate numbers from the
 * reply are appended to the activity's plate list and set on its QR-info object. That object is
 * serialised to JSON with Gson, passed through QrCodeCipher.encrypt, and drawn into the activity's
 * image view by QRCodeBitmapFactory. The code is generated whether or not the plate request
 * succeeded.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.bo.AppCar;
import cn.com.pelrara.mobileparkbusiness.qrcode.CreateQRImageActivity;

import com.google.gson.Gson;

import java.util.List;

public class CreateQRReceiver extends BroadcastReceiver {

	final CreateQRImageActivity activity;
	
	public CreateQRReceiver(final CreateQRImageActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(CreateQRImageActivity.getTag(), "onReceive" + intent.getAction());

		if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_BIND_PLATE")) {

			CreateQRImageActivity.getProgressDialog(activity).hide();

			HttpResult result = (HttpResult) intent.getSerializableExtra("result");
			if (result != null && result.isSuccess()) {

				if (result.getData().containsKey("appCars")) {
					@SuppressWarnings("unchecked")
					List<AppCar> list = (List<AppCar>) result.getData().get(
							"appCars");
					if (list.size() > 0) {
						for (int index = 0; index < list.size(); index++) {
							// Plates are appended, not replaced, so a second reply adds its plates
							// after the first.
							CreateQRImageActivity.getPlates(activity).add(list.get(index)
									.getPlateNo());
						}
						// setPlates runs only when at least one car came back; otherwise the QR
						// info keeps the plates it already held.
						CreateQRImageActivity.getUserQrCodeInfo(activity).setPlates(
								CreateQRImageActivity.getPlates(activity));
					}
				}
			} else {
				Toast.makeText(activity, "获取车牌信息失败!" + (result != null ? result.getMessage() : ""),
						Toast.LENGTH_SHORT).show();
			}

			Gson gson = new Gson();
			String qrCodeInfoJsonStr = gson.toJson(CreateQRImageActivity.getUserQrCodeInfo(activity));
			try {
				// If encryption throws, the error is logged and the plain JSON string is encoded
				// instead.
				qrCodeInfoJsonStr = QrCodeCipher.encrypt(qrCodeInfoJsonStr);
			} catch (Exception e) {
				Log.e(CreateQRImageActivity.getTag(), e.getMessage());
			}
			// createQRBitmap returns null for empty content or an encoding error, which leaves the
			// image view with no bitmap.
			Bitmap bitmap = QRCodeBitmapFactory
					.createQRBitmap(qrCodeInfoJsonStr);
			CreateQRImageActivity.getQrCodeImageView(activity).setImageBitmap(bitmap);
		}
	}
}
