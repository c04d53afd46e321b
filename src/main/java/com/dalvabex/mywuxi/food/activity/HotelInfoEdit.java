/*
 * Edits a restaurant's details for the HotelModel found in the shared bundle. onCreate sets up the
 * image loader, views and cuisine picker, fills the form from that hotel, then asks FoodApi for
 * its special dishes. Tapping the picture offers camera or gallery: a camera shot is cropped
 * before its file is uploaded, while a gallery file is uploaded as picked, with UploadCallback
 * handling the reply. Submit checks the editable fields and sends them, together with the hotel's
 * unchanged fields, through updateHotel; InfoEditCallback, which holds this activity, receives the
 * FoodApi answers.
 */
package com.dalvabex.mywuxi.food.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.CarTypeAdapter;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.CommonUtil;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.views.SelectListDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.IOException;

public class HotelInfoEdit extends BaseActivity implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener {

	Context context;
	private ImageView backButton;
	private ImageView userButton;
	private TextView titleView;
	private TextView restNameView;
	private EditText phoneView;
	private EditText addressView;
	private EditText infoView;
	private EditText perPersonView;
	TextView typeView;
	SelectListDialog typeDialog;
	private ImageView picView;
	private HotelModel hotel;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	GridView dishGrid;
	BaseListAdapter<SpecialDishesModel> dishAdapter;
	private Button submitButton;

	private FoodApi hotelApi;

	/**
	 * Built at field initialisation so it exists when onCreate passes it to FoodApi; answers to
	 * both getSpecialDishes and updateHotel arrive here.
	 */
	private ResponseCallback callback = new InfoEditCallback(this);

	// 拍照、读取相册;
	private Uri captureUri;
	/**
	 * Path of the file that uploadImage sends: the temp file from takePhoto after a camera shot,
	 * or the gallery file chosen in handlePickedImage.
	 */
	private String capturePath;
	private String captureFileName;
	private String picturePath;
	private Uri selectedImageUri;
	/**
	 * Holds the last query from managedQuery in handlePickedImage.
	 */
	private Cursor cursor;
	private int imageSize;
	/**
	 * The three request codes tell onActivityResult which step returned: camera, gallery or crop.
	 */
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_GALLERY = 2;
	public static final int REQUEST_CROP = 3;
	/**
	 * When non-null at submit it is sent instead of the hotel's stored picture.
	 */
	String picUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_activity_hotelinfoedit);
		context = this;
		// Camera crops are requested 150dp wide, converted to pixels, and two thirds of that high.
		imageSize = DensityUtil.dpToPx(context, 150);
		hotelApi = new FoodApi(callback);
		// The order matters: fillHotelData uses imageLoader, displayOptions and the bound views,
		// so it must run after initImageLoader and bindViews, and initTypeDialog needs context,
		// which is set above.
		initImageLoader();
		bindViews();
		initTypeDialog();
		fillHotelData();
	}

	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(getApplicationContext()));
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_pic)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).build();
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back_iv);
		backButton.setOnClickListener(this);
		userButton = (ImageView) findViewById(R.id.user_iv);
		userButton.setOnClickListener(this);
		userButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("美食");
		restNameView = (TextView) findViewById(R.id.restName_tv);
		phoneView = (EditText) findViewById(R.id.restPhone_et);
		addressView = (EditText) findViewById(R.id.restAddr_et);
		infoView = (EditText) findViewById(R.id.restInfo_et);
		perPersonView = (EditText) findViewById(R.id.perPerson_et);
		typeView = (TextView) findViewById(R.id.restType_tv);
		typeView.setOnClickListener(this);

		picView = (ImageView) findViewById(R.id.restPic_iv);
		picView.setOnClickListener(this);

		dishGrid = (GridView) findViewById(R.id.gridView1);
		dishGrid.setOnItemClickListener(this);

		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
	}

	private void fillHotelData() {
		// The hotel arrives through the shared bundle under "hotelData", which MineManager sets
		// before it opens this screen.
		hotel = (HotelModel) getBundleSerializableValue("hotelData");
		// Without a hotel the form stays blank and no dishes are requested.
		if (hotel == null) {
			return;
		}
		restNameView.setText(hotel.getRestName());
		phoneView.setText(hotel.getPhone());
		addressView.setText(hotel.getRestAddr());
		infoView.setText(hotel.getRemark());
		perPersonView.setText(hotel.getPerPerson());
		typeView.setText(hotel.getRestType());
		if (!TextUtils.isEmpty(hotel.getRestPic())) {
			imageLoader.displayImage(hotel.getRestPic(), picView, displayOptions);
		}
		// The dish grid is filled asynchronously through InfoEditCallback once getSpecialDishes answers.
		hotelApi.getSpecialDishes(hotel.getId(), null, null);
	}

	private void initTypeDialog() {
		String[] foods = getResources().getStringArray(R.array.foodType_array);
		CarTypeAdapter typeAdapter = new CarTypeAdapter(context, foods);
		typeDialog = new SelectListDialog(context, "请选择菜系",
				new CuisineSelectListener(this, foods));
		typeDialog.setAdapter(typeAdapter);
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_btn:
			submit();
			break;
		case R.id.restType_tv:
			typeDialog.show();
			break;
		case R.id.restPic_iv:
			showPhotoChooser();
			break;
		case R.id.back_iv:
			finish();
			break;
		case R.id.user_iv:
			newIntentWithoutFinish(context, MineManager.class);
			break;
		default:
			break;
		}
	}

	private void submit() {
		// Name, contact, license and license picture come unchanged from the hotel; only address,
		// picture, type, phone, remark and per-person spend are taken from the screen.
		String hotelId = hotel.getId();
		String userId = CommonUtil.getUserId(context);
		String restName = hotel.getRestName();
		String restAddr = addressView.getText().toString();
		String restPic = picUrl != null ? picUrl : hotel.getRestPic();
		String restType = typeView.getText().toString();
		String contact = hotel.getContact();
		String phone = phoneView.getText().toString();
		String remark = infoView.getText().toString();
		String perPerson = perPersonView.getText().toString();
		String license = hotel.getLicense();
		String licensePic = hotel.getLicensePic();
		// Fields are checked in this order and only the first empty one is reported; restPic is
		// picUrl, or the hotel's current picture when none was uploaded in this session.
		if (TextUtils.isEmpty(restAddr)) {
			showTip("餐厅地址不能为空");
		} else if (TextUtils.isEmpty(restPic)) {
			showTip("必须上传餐厅图片");
		} else if (TextUtils.isEmpty(restType)) {
			showTip("菜系不能为空");
		} else if (TextUtils.isEmpty(phone)) {
			showTip("联系电话不能为空");
		}  else if (TextUtils.isEmpty(remark)) {
			showTip("餐厅描述不能为空");
		} else if (TextUtils.isEmpty(perPerson)) {
			showTip("人均消费不能为空");
		} else {
			// The server's answer is handled by InfoEditCallback.
			hotelApi.updateHotel(hotelId, userId, restName, restAddr, restPic, restType,
					contact, phone, remark, perPerson, license, licensePic);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the last grid entry, and only when its name is "添加", does anything: it puts the
		// hotel id in the shared bundle and opens AddSpecialDishes; taps on other dishes are
		// ignored.
		if (position == dishAdapter.getCount() - 1
				&& dishAdapter.getItem(position).getDishesName().equals("添加")) {
			setBundleSerializableValue("hotelId", hotel.getId());
			newIntentWithoutFinish(context, AddSpecialDishes.class);
		}
	}

	/**
	 * Sets the grid height to the sum of one measured item per row, so every row fits without the
	 * grid scrolling. Rows are the item count divided by the columns, rounded up: 7 items in 3
	 * columns give 7/3 + 1 = 3 rows, and the views at positions 0, 1 and 2 are measured as the row
	 * heights.
	 */
	public static void setGridViewHeight(GridView gridView, int numColumns) {
		BaseAdapter adapter = (BaseAdapter) gridView.getAdapter();
		int totalHeight = 0;
		int count = 0;
		if (adapter.getCount() % numColumns == 0) {
			count = adapter.getCount() / numColumns;
		} else {
			count = adapter.getCount() / numColumns + 1;
		}
		for (int i = 0; i < count; i++) {
			View listItem = adapter.getView(i, null, gridView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
		}
		android.view.ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = totalHeight;
		gridView.setLayoutParams(params);

	}

	/**
	 * 显示图片来源选择对话框
	 */
	private void showPhotoChooser() {
		// PhotoSourceListener, given this activity, handles the choice between the two listed
		// sources.
		new AlertDialog.Builder(this)
				.setTitle("列表框")
				.setItems(new String[] { "拍照", "相册" },
						new PhotoSourceListener(this))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * 拍照
	 */
	final void takePhoto() {
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			// A fixed name, so each shot replaces the previous temp file, which is deleted and
			// recreated first.
			captureFileName = "mycity_templicense.jpg";
			File file = new File(Environment.getExternalStorageDirectory(),
					captureFileName);
			try {
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			capturePath = file.getPath();
			// The camera writes the full-size photo to this URI through EXTRA_OUTPUT, and
			// onActivityResult later passes the same URI to the crop step.
			captureUri = Uri.fromFile(file);
			Intent captureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
			startActivityForResult(captureIntent, REQUEST_CAMERA);
		} else {
			showTip("内存卡不存在");
		}
	}

	/**
	 * 裁剪照片
	 */
	private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A 3:2 aspect ratio; onActivityResult asks for an output of imageSize by two thirds of
		// it, i.e. 150dp by 100dp.
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 2);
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
		// Cancelled or failed results fall through and change nothing.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				// The output height is integer two thirds of the width: if imageSize is 300px the
				// crop asks for 300 by 200.
				cropImage(captureUri, imageSize, imageSize * 2 / 3, REQUEST_CROP);
			} else if (requestCode == REQUEST_GALLERY) {
				// handlePickedImage sets capturePath only for a path ending in
				// .png/.PNG/.jpg/.JPG; otherwise capturePath stays empty, so no earlier camera
				// file is sent.
				capturePath = null;
				handlePickedImage(requestCode, data);
				if (TextUtils.isEmpty(capturePath)) {
					showTip("选择图片文件出错");
				} else {
					uploadImage(capturePath);
				}
			} else if (requestCode == REQUEST_CROP) {
				// With "return-data" set, the cropped bitmap comes back in the "data" extra; it is
				// shown here and written over the file at capturePath, which the upload below
				// sends.
				Bundle extras = data.getExtras();
				if (extras != null && extras.getParcelable("data") != null) {
					Bitmap bitmap = extras.getParcelable("data");
					AppUtils.saveJpeg(bitmap, capturePath);
					picView.setImageBitmap(bitmap);
				}
				// After a camera shot capturePath points at the temp file written by takePhoto, so
				// that file, holding the crop, is what gets uploaded.
				if (TextUtils.isEmpty(capturePath)) {
					showTip("选择图片文件出错");
				} else {
					uploadImage(capturePath);
				}
			}
		}
	}

	/**
	 * 获取选择的图片
	 */
	private void handlePickedImage(int requestCode, Intent data) {
		if (requestCode == REQUEST_GALLERY) {
			// ………………需要判断一下data是否为空
			if (data == null) {
				showTip("选择图片文件出错");
				return;
			}
			selectedImageUri = data.getData();
			ContentResolver resolver = getContentResolver();
			Bitmap bmp = null;
			try {
				bmp = MediaStore.Images.Media.getBitmap(resolver,
						selectedImageUri);
			} catch (Exception e) {
				e.printStackTrace();
			}
			picView.setImageBitmap(bmp);

			if (selectedImageUri == null) {
				showTip("选择图片文件出错");
				return;
			}
		}
		// 通过ContentProvider查询选择的图片
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// 获取游标
		cursor = managedQuery(selectedImageUri, filePathColumn, null, null,
				null);
		// 判断系统中是否有保存该图片
		if (cursor != null) {
			// The path is read from the DATA column of the first row.
			int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
			cursor.moveToFirst();
			picturePath = cursor.getString(columnIndex);
			try {
				// The cursor is closed here only when the parsed SDK level is below Ice Cream
				// Sandwich; a parse failure is swallowed.
				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}
		// picturePath is a field, so when the query yields no cursor the path from an earlier pick
		// is checked again here.
		if ((picturePath != null)
				&& (picturePath.endsWith(".png")
						|| picturePath.endsWith(".PNG")
						|| picturePath.endsWith(".jpg") || picturePath
						.endsWith(".JPG"))) {
			capturePath = picturePath;
		} else {
			showTip("选择图片文件出错");
		}
	}

	private void uploadImage(String path) {
		// 上传图片
		RequestParams params = new RequestParams();
		// The file is sent as a multipart part named "bizProductImgForAdd".
		params.addBodyParameter("bizProductImgForAdd", new File(path));
		HttpUtils http = new HttpUtils();
		// The progress dialog is shown before the request starts; UploadCallback, holding this
		// activity, receives the reply.
		showProgressDialog(context, "", "正在上传，请稍后...");
		http.send(HttpRequest.HttpMethod.POST,
				"http://203.0.113.10:8080/mycity_server/c.do?method=uploadTmpPic",
				params, new UploadCallback(this));
	}

}
