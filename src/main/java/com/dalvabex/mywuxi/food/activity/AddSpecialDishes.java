/*
 * Lets a user add a dish to a hotel with a name, a description and up to five photos, each
 * uploaded as soon as it is picked. Picking goes through three request codes. A camera shot is
 * written to a temp file, sent to the system crop activity, and the cropped bitmap is saved back
 * over that file. A gallery pick is used as is if its path ends in png or jpg. Each photo is added
 * to dishes and shown in the grid, followed by an empty add cell, and then the file at
 * tempFilePath is posted by uploadImage. Submitting needs a non-empty uploadedPics, which this
 * class only reads and trims, and sends it with the hotel id through FoodApi.
 */
package com.dalvabex.mywuxi.food.activity;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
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
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 添加特色菜
 *
 */
public class AddSpecialDishes extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ImageView backButton;
    private ImageView userButton;
    private Button submitButton;
    private TextView titleView;

    private GridView gridView;
    BaseListAdapter<SpecialDishesModel> adapter;
    /**
     * The photos picked so far, at most five. The grid list is rebuilt from a copy of it plus one
     * empty add cell.
     */
    List<SpecialDishesModel> dishes = new ArrayList<SpecialDishesModel>();

    private EditText dishNameEdit;
    private EditText dishInfoEdit;


    private FoodApi foodApi;
    private Context context;

    private int imageSize;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Sent as a single string. If it ends with a semicolon, submitDish drops that last character,
     * so "a;b;" is sent as "a;b".
     */
    String uploadedPics = "";

    private ResponseCallback callback = new AddSpecialDishesCallback(this);

    /**
     * The request codes that onActivityResult routes on. A crop is only started after a camera
     * result.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CROP = 3;

    // 需要在 Activity Result 回调方法中使用它
    private String tempFilePath;
    /**
     * Set by openCamera and read by onActivityResult as the source image for the crop.
     */
    private Uri cameraUri;
    private String tempFileName;
    private String picturePath;
    private Cursor cursor;
    private Uri galleryUri;
    /**
     * Read from the launch extras in initGrid and sent with the dish in submitDish.
     */
    private String hotelId;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_addspecialdishes);
        foodApi = new FoodApi(callback);
        context = this;

        // The crop output is 150 dp wide and two thirds of that high, the 3:2 crop aspect, so on a
        // 2x density screen it is 300 by 200 pixels.
        imageSize = DensityUtil.dip2px(context, 150);

        initImageLoader();
        initViews();
        initGrid();
    }

    private void initImageLoader() {
        this.imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration
                .createDefault(getApplicationContext()));
        // Loading, empty and failed images all show default_pic. RGB_565 uses two bytes per pixel,
        // half of ARGB_8888.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_pic)
                .showImageForEmptyUri(R.drawable.default_pic)
                .showImageOnFail(R.drawable.default_pic).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).build();
    }

    private void initViews() {
        backButton = (ImageView) super.findViewById(R.id.back_iv);
        backButton.setOnClickListener(this);
        userButton = (ImageView) super.findViewById(R.id.user_iv);
        userButton.setOnClickListener(this);
        titleView = (TextView) super.findViewById(R.id.title_tv);
        titleView.setText("美食");
        dishNameEdit = (EditText) super.findViewById(R.id.disheName_et);//菜品名称
        dishInfoEdit = (EditText) super.findViewById(R.id.disheInfo_et);//菜品介绍
        submitButton = (Button) super.findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);
    }

    private void initGrid() {
        hotelId = (String) getBundleSerializableValue("hotelId");
        List<SpecialDishesModel> cells = new ArrayList<SpecialDishesModel>();
        // The grid starts with one empty model, which serves as the add cell.
        cells.add(new SpecialDishesModel());
        adapter = new SpecialDishesAdapter(this, context, cells,
                R.layout.food_griditem_specialdishe);
        gridView.setAdapter(adapter);
    }

    @Override
    public void updateUI() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Picking opens only while fewer than five photos exist, and only from the last cell,
        // which addPhoto keeps as the empty add cell below five photos.
        if (dishes.size() < 5) {
            if (position == adapter.getCount() - 1) {
                showPickDialog(position);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitDish();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.user_iv:
                newIntentWithoutFinish(context, MineManager.class);
                break;
        }
    }

    private void submitDish() {
        final String dishName = dishNameEdit.getText().toString();
        final String dishInfo = dishInfoEdit.getText().toString();

        if (TextUtils.isEmpty(dishName)) {
            showTip("请输入菜品名称！");
            return;
        }

        if (TextUtils.isEmpty(dishInfo)) {
            showTip("请输入菜品描述！");
            return;
        }

        // This check looks at uploadedPics, not at dishes, so photos in the grid alone do not
        // satisfy it.
        if (TextUtils.isEmpty(uploadedPics)) {
            showTip("请至少上传一张相关图片！");
            return;
        }

        // The field itself is trimmed, not a copy, so the trimmed value stays after this call.
        if (uploadedPics.endsWith(";")) {
            uploadedPics = uploadedPics.substring(0, uploadedPics.lastIndexOf(";"));
        }

        showProgressDialog(context, "", "正在加载，请稍后...");
        foodApi.addDish(hotelId, dishName, dishInfo, uploadedPics);
    }

    /**
     * The grid position goes to PickDialogListener along with the activity; openCamera uses that
     * position to name its temp file.
     */
    private void showPickDialog(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("列表框")
                .setItems(new String[]{"拍照", "相册"},
                        new PickDialogListener(this, position))
                .setNegativeButton("取消", null).show();
    }

    final void openCamera(int position) {
        // 默认外部存储状态为 挂载状态,即SD可用
        boolean hasExternalStorage = true;
        // 如果外部存储状态不是 MEDIA_MOUNTED
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 没有SD卡
            hasExternalStorage = false;
        }

        // Without mounted external storage only a tip is shown and no camera starts. Otherwise
        // position 0, for example, gives mycity_temp0.jpg in the external storage root.
        if (hasExternalStorage) {
            // 标准Intent Action，启动能够处理拍摄静态图像的Activity
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 临时文件名字
            tempFileName = "mycity_temp" + position + ".jpg";
            // 创建一个File 对象，该File指向 预定的SD卡中的文件路径
            File tempFile = new File(Environment.getExternalStorageDirectory(),
                    tempFileName);
            // Any file of the same name is deleted and an empty one is created. An IOException is
            // only printed, and the camera intent is still sent with the same URI.
            try {
                if (tempFile.exists()) {
                    // 删除临时文件
                    tempFile.delete();
                }
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 生成路径
            tempFilePath = tempFile.getPath();
            // Uri标示资源文件
            cameraUri = Uri.fromFile(tempFile);
            // 设置 Intent 的 额外参数
            // MediaStore.EXTRA_OUTPUT 此处表示将所拍摄的相片输出至指定 Uri 中。
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // 调用Activity 返回结果
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
            return;
        } else {
            showTip("内存卡不存在");
        }

    }

    /**
     * 剪切指定图片
     *
     * @param uri    图片源路径
     * @param width  宽度
     * @param height 高度
     */
    private void cropImage(final Uri uri, final int width, final int height,
                           final int requestCode) {
        // Intent 的 action 为 com.android.camera.action.CROP
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Takes any image URI; in this class it only receives the camera file's URI.
        intent.setDataAndType(uri, "image/*");
        // 设置 Intent 的 附加到 Intent 的 MIME 格式，Intent crop标记
        intent.putExtra("crop", "true");
        // A 3:2 aspect is requested; the output size passed in has the same ratio, so the picture
        // is not stretched.
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        // 输出尺寸
        intent.putExtra("outputX", width);
        // Because return-data is true, the cropped bitmap comes back in the result extras under
        // "data", which onActivityResult reads.
        intent.putExtra("outputY", height);
        // 是否缩放
        intent.putExtra("scale", true);
        // 是否返回图片
        intent.putExtra("return-data", true);
        // 设置输出图片文件格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 取消人脸识别功能
        intent.putExtra("noFaceDetection", true);
        // 调用activity返回结果
        startActivityForResult(intent, requestCode);
    }

    /**
     * 处理拍照、相册和裁剪的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are ignored, so the grid and the uploads stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The height is two thirds of the width, floored by integer division: a width of
                // 300 gives 200, and 301 also gives 200 (602 / 3).
                cropImage(cameraUri, imageSize, imageSize * 2 / 3, REQUEST_CROP);
                return;
            } else if (requestCode == REQUEST_GALLERY) {
                // Cleared first so that a path left from an earlier camera shot is not uploaded
                // when the gallery pick fails.
                tempFilePath = null;
                handleGalleryResult(requestCode, data);
                if (TextUtils.isEmpty(tempFilePath)) {
                    showTip("选择图片文件出错");
                    return;
                }
                uploadImage(tempFilePath);
                return;
            } else if (requestCode == REQUEST_CROP) {
                // After a crop, tempFilePath still holds the camera file path set by openCamera,
                // so the upload sends that file.
                Bundle extras = data.getExtras();
                if (extras != null && extras.getParcelable("data") != null) {
                    Bitmap bm = extras.getParcelable("data");
                    // Compresses at JPEG quality 75 over the camera temp file, so the upload
                    // below sends the cropped picture.
                    AppUtils.saveJpeg(bm, tempFilePath);// 质量压缩到原来的75%
                    addPhoto(bm);
                }
                // A crop that returns no bitmap still uploads the camera file as it was shot,
                // without adding a grid cell.
                if (TextUtils.isEmpty(tempFilePath)) {
                    showTip("选择图片文件出错");
                    return;
                }
                uploadImage(tempFilePath);
            }
        }
    }

    //刷新UI，添加照片
    private void addPhoto(Bitmap bitmap) {
        SpecialDishesModel dish = new SpecialDishesModel();
        dish.setPhoto(bitmap);
        dishes.add(dish);

        // The adapter gets a fresh list each time: all photos, then one empty add cell while there
        // are fewer than five. With the fifth photo the grid holds five cells and no add cell.
        List<SpecialDishesModel> list = new ArrayList<SpecialDishesModel>();
        list.addAll(dishes);
        if (list.size() < 5) {
            list.add(new SpecialDishesModel());
        }

        adapter.setData(list);
    }

    private void handleGalleryResult(int requestCode, Intent data) {
        Bitmap bm = null;
        // The only caller here passes REQUEST_GALLERY, so this branch always runs.
        if (requestCode == REQUEST_GALLERY) {
            if (data == null) {
                showTip("选择图片文件出错");
                return;
            }
            // getContentResolver 用于从内容提供者中获的资源
            galleryUri = data.getData();
            ContentResolver resolver = getContentResolver();
            try {
                // A decode failure is only printed. bm stays null, and that null bitmap is still
                // added if the path check below passes.
                bm = MediaStore.Images.Media.getBitmap(resolver, galleryUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (galleryUri == null) {
                showTip("选择图片文件出错");
                return;
            }
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        // Looks up the file path of the picked image through the MediaStore DATA column. With no
        // cursor, picturePath keeps its value from an earlier pick.
        cursor = managedQuery(galleryUri, proj, null, null, null);
        int column_index = 0;
        if (cursor != null) {
            column_index = cursor.getColumnIndexOrThrow(proj[0]);
            cursor.moveToFirst();
            picturePath = cursor.getString(column_index);
            // 4.0 以上的版本会自动关闭
            try {
                // Build.VERSION.SDK holds the API level as a string. If parsing fails, the error
                // is swallowed and the cursor stays open.
                if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    cursor.close();
                }
            } catch (Exception e) {
            }
        }

        // Only names ending in .png, .PNG, .jpg or .JPG are accepted; any other name, or no path,
        // leaves tempFilePath empty and adds no photo cell.
        if (picturePath == null
                || (!picturePath.endsWith(".png")
                && !picturePath.endsWith(".PNG")
                && !picturePath.endsWith(".jpg") && !picturePath
                .endsWith(".JPG"))) {
            showTip("选择图片文件出错");
            return;
        }
        tempFilePath = picturePath;
        addPhoto(bm);
    }

    // 上传图片文件
    private void uploadImage(String uploadFilePath) {
        // 得到要上传的图片地址
        File file = new File(uploadFilePath);
        // 使用xutils方式上传图片
        RequestParams params = new RequestParams();
        // The file is sent as a multipart body part named bizProductImgForAdd.
        params.addBodyParameter("bizProductImgForAdd", file);
        HttpUtils utils = new HttpUtils();
        showProgressDialog(context, "", "正在上传，请稍后...");
        // xUtils sends the request asynchronously and reports the outcome to
        // UploadRequestCallback, which is given this activity.
        utils.send(HttpRequest.HttpMethod.POST,
                "http://192.168.150.82:8080/mycity_server/c.do?method=uploadTmpPic", params,
                new UploadRequestCallback(AddSpecialDishes.this));
    }
}
