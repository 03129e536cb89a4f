/*
 * Shows a title-less screen with one image, the QR code bitmap that FileUtil loads from the app's
 * assets folder.
 */
package cn.com.pelrara.mobileparkbusiness.setting;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import cn.com.pelrara.mobileparkbusiness.BaseActivity;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.confusion.FileUtil;

public class ImageActivity extends BaseActivity
{
	private ImageView imageView;
	
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image);
		
		initImage();
	}

	private void initImage()
	{
		imageView=(ImageView) findViewById(R.id.image);
		
		imageView.setImageBitmap(FileUtil.getAssetBitmap(this, "img/qrcode.png"));
	}
}
