/*
 * Drives identity verification with a single photo. On start it reads the cached customer and any
 * prior verification record from preferences, shows the stored photo and a status message, and
 * hides the capture buttons for flags 151 and 152. A camera shot goes through a square crop before
 * upload, while an album pick is resolved to a file path and uploaded directly. Both paths meet in
 * img_cache_path, which startUploadFile posts as multipart data. The confirm button submits a new
 * record when PassFlag is null, or modifies the record when it is 153.
 */
package com.dalvabex.mywuxi.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.SMRZModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 实名认证页面
 */
public class SMRenZheng extends BaseActivity implements View.OnClickListener {
	private ImageView img_back;
	private TextView tv_title;
	private ImageView img_photo;
	private TextView tv_status_info;
	private Button btn_takePhoto;
	private Button btn_ablum;
	Button btn_sure;

	String pic_dir;
	private String picPath;

	private String img_cache_path;// 保存图片的路径
	private String img_cache_name;
	private int width;

	Context mContext;
	private String userName;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private Cursor cursor;
	private String PassFlag;
	private String id;
	private String albumSeq;
	private String album;
	private String userId;

	// 拍摄照片请求码
	public static final int TAKEPHOTO_REQUEST_CODE = 1;

	// 本地相册请求码
	public static final int ABLUM_REQUEST_CODE = 2;
	// 图片裁剪结果
	public static final int PHOTO_RESULT = 3;

	// 调用照相机返回图片文件
	private Uri imageUri;
	private Uri photoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smrenzheng_activitylayout);
		mContext = this;
		// Square crop size: 150dp in pixels, for example 300 px at density 2.0.
		width = DensityUtil.dpToPx(mContext, 150.0F);
		initImageLoader();
		initView();

	}

	private void initImageLoader() {
		// The singleton is initialised with the default configuration every time this activity is
		// created.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

		// default_pic is used while loading, for an empty URI and on failure; images are cached in
		// memory and on disk and decoded as RGB_565.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_pic).showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();

	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		// 设置标题
		tv_title.setText("实名认证");

		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 点击返回按钮，销毁该页面
				finish();
			}
		});

		img_photo = (ImageView) findViewById(R.id.img_photo);

		tv_status_info = (TextView) findViewById(R.id.tv_status_info);
		btn_takePhoto = (Button) findViewById(R.id.btn_takePhoto);
		btn_ablum = (Button) findViewById(R.id.btn_ablum);
		btn_sure = (Button) findViewById(R.id.btn_sure);

		btn_takePhoto.setOnClickListener(this);
		btn_ablum.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		// Without a cached customer, userId and userName stay null and are sent that way on
		// submit.
		String customer = PrefUtils.getString2(mContext, "customer", null);
		if (customer != null) {
			CustomerModel cust = JSON.parseObject(customer, CustomerModel.class);
			userId = cust.getCustomerId() + "";
			userName = cust.getCustomerUsername();
		}

		String smrz = PrefUtils.getString2(mContext, "smrz", null);
		if (smrz != null && !smrz.equals("")) {
			// Only the first record is used, and only the first entry of its semicolon-separated
			// album list; for example "a.jpg;b.jpg" displays "a.jpg".
			List<SMRZModel> list = JSON.parseArray(smrz, SMRZModel.class);
			SMRZModel sm = list.get(0);
			PassFlag = sm.getPassFlag();
			String imgArrStr = sm.getAlbum();
			String[] imgArr = imgArrStr.split(";");
			id = sm.getAuthenticId();
			albumSeq = sm.getAlbumSeq();
			album = imgArr[0];
			String url = "http://www.cityservice.example/mycity/" + album;
			imageLoader.displayImage(url, img_photo);
			// 151 and 152 hide and disable both capture buttons; 153 leaves them usable so a new
			// photo can be sent.
			if (PassFlag.equals("151")) {
				btn_takePhoto.setClickable(false);
				btn_ablum.setClickable(false);
				btn_takePhoto.setVisibility(View.INVISIBLE);
				btn_ablum.setVisibility(View.INVISIBLE);
				tv_status_info.setText("资料正在认证中，请耐心等待!");
			} else if (PassFlag.equals("152")) {
				btn_takePhoto.setClickable(false);
				btn_ablum.setClickable(false);
				btn_takePhoto.setVisibility(View.INVISIBLE);
				btn_ablum.setVisibility(View.INVISIBLE);
				tv_status_info.setText("您的资料已经通过认证");

			} else if (PassFlag.equals("153")) {
				tv_status_info.setText("认证失败，请重新上传图片认证");
			}
		} else {
			// PassFlag stays null here, which the confirm button treats as a first submission.
			img_photo.setImageResource(R.drawable.pic_under);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_takePhoto:
			// 拍照获取图片
			if (Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {

				File tempFile = null;
				// A fixed name means each capture replaces the last one; delete-then-create leaves
				// an empty file for the camera to fill.
				img_cache_name = "mycity_temp.jpg";
				tempFile = new File(getExternalCacheDir(), img_cache_name);
				try {
					if (tempFile.exists()) {
						tempFile.delete();
					}
					tempFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				img_cache_path = tempFile.getPath();
				// img_cache_path is kept so the cropped bitmap can later be written back to the
				// same file.
				imageUri = Uri.fromFile(tempFile);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, TAKEPHOTO_REQUEST_CODE);

			} else {
				showTip("内存卡不存在");
			}
			break;

		case R.id.btn_ablum:
			// 从相册中选取图片
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, ABLUM_REQUEST_CODE);
			break;
		case R.id.btn_sure:
			// A null flag submits a new record and 153 modifies the existing one; 151, 152 and any
			// other value do nothing.
			if (PassFlag == null) {

				uploadData();
			} else {
				if (PassFlag.equals("153")) {

					modifyPhotoData();
				}
			}

			break;
		default:
			break;
		}

	}

	// 上传修改后的照片
	private void modifyPhotoData() {

		showProgressDialog(mContext, "", "上传资料，请稍后...");
		CityServiceApi city = new CityServiceApi(new SmRenZhengModifyCallback(
				this));
		// Modification needs the id and albumSeq read from the stored record in initView.
		city.modifyAuthentication(id, albumSeq, userId, userName, pic_dir);

	}

	/**
	 * 上传资料
	 */
	private void uploadData() {

		showProgressDialog(mContext, "", "上传资料，请稍后...");
		CityServiceApi city = new CityServiceApi(new SmRenZhengSubmitCallback(
				this));

		city.submitAuthentication(userId, userName, pic_dir);
	}

	/**
	 * 加载服务器数据
	 */
	protected void updateData() {
		// The cached customer entry must exist, because the parsed result is used without a null
		// check.
		String customer = PrefUtils.getString2(mContext, "customer", null);
		CustomerModel cust = JSON.parseObject(customer, CustomerModel.class);
		CityServiceApi city = new CityServiceApi(new SmRenZhengLoadCallback(
				this));
		city.queryAuthentication(cust.getCustomerId() + "");
	}

	/**
	 * Requests a 1:1 crop scaled to outputX by outputY; return-data makes the cropped bitmap come
	 * back in the result extras under "data".
	 */
	private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);

		intent.putExtra("return-data", true);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored, so earlier state such as img_cache_path is left
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case TAKEPHOTO_REQUEST_CODE:
				// The camera result is not uploaded yet; upload happens when the crop result
				// arrives.
				cropImageUri(imageUri, width, width, PHOTO_RESULT);

				break;

			case ABLUM_REQUEST_CODE:
				// doPhoto sets img_cache_path only for a readable png or jpg path, so an empty
				// value here means the pick failed.
				doPhoto(requestCode, data);
				if (TextUtils.isEmpty(img_cache_path)) {
					showTip("选择图片文件出错");
				} else {

					startUploadFile(img_cache_path);
				}

				break;

			case PHOTO_RESULT:
				Bundle extras = data.getExtras();

				if (extras != null) {

					Bitmap photo = extras.getParcelable("data");
					// The cropped bitmap overwrites the camera's temp file, so the smaller image
					// is the one uploaded.
					AppUtils.saveJpeg(photo, img_cache_path);
					img_photo.setImageBitmap(photo);
				}

				if (TextUtils.isEmpty(img_cache_path)) {
					showTip("选择图片文件出错");
				} else {

					startUploadFile(img_cache_path);
				}

				break;

			default:
				break;
			}

		}

	}

	private void doPhoto(int requestCode, Intent data) {
		// Cleared first so a failed pick cannot reuse the previous path.
		picPath = null;
		img_cache_path = null;

		if (requestCode == ABLUM_REQUEST_CODE) {
			if (data == null) {
				showTip("选择图片文件出错");
				return;
			}

			photoUri = data.getData();
			ContentResolver resolver = getContentResolver();
			Bitmap bit = null;
			try {
				// A decode failure is only logged, and the preview then receives a null bitmap.
				bit = MediaStore.Images.Media.getBitmap(resolver, photoUri);
			} catch (Exception e) {

				e.printStackTrace();
			}
			img_photo.setImageBitmap(bit);

			if (photoUri == null) {
				showTip("选择图片文件出错");
				return;
			}
		}

		// The DATA column gives the picked image's file path; only the first row is read.
		String[] projection = { MediaStore.Images.Media.DATA };
		cursor = managedQuery(photoUri, projection, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
			cursor.moveToFirst();
			picPath = cursor.getString(columnIndex);

			// Android 4.0之后 不需要关闭遍历的Cursor
			try {
				if (Integer.parseInt(Build.VERSION.SDK) < 14) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}

		// The extension match is exact, so "x.jpg" passes while "x.jpeg" and "x.Jpg" are rejected.
		if (picPath != null
				&& (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {

			img_cache_path = picPath;
		} else {
			showTip("选择图片文件出错");
		}
	}

	/**
	 * 文件上传处理
	 */
	private void startUploadFile(String uri) {
		// 文件方式参数1：参数文件名，参数2：参数值
		RequestParams params = new RequestParams();
		// The file goes as the multipart part bizProductImgForAdd, and PicUploadCallback receives
		// the server reply.
		File file = new File(uri);

		params.addBodyParameter("bizProductImgForAdd", file);
		HttpUtils http = new HttpUtils();
		showProgressDialog(mContext, "", "正在上传，请稍后...");
		http.send(HttpRequest.HttpMethod.POST, "https://www.cityservice.example/mycity/c.do?method=upload2Tmp", params, new PicUploadCallback(
				this));

	}

	@Override
	public void updateUI() {

	}
}
