/*
 * Shows the sub-types of the service type passed in the bundle under "b_type_key" as a grid, and
 * opens the next screen for the tapped sub-type. The parent's types string is parsed as a JSON
 * array of TypeModel into the types list, and that list backs the grid adapter. A tap stores the
 * chosen element back under the same key. The "b_is_publish_key" flag read at start decides
 * whether that tap leads to the service list or to the publish screen.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;
import com.dalvabex.mywuxi.views.MyGridView;

import java.util.ArrayList;

/**
 * 帮帮帮模块 服务类
 * 
 */
public class BangTypeActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private Context context;
	private BaseListAdapter<TypeModel> adapter;
	private ImageView backButton;
	private TextView titleView;
	private TextView typeNameView;
	private MyGridView gridView;
	private ArrayList<TypeModel> types= new ArrayList<TypeModel>();
	private TypeModel type;
	private boolean publish=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_type_layout);
		context=this;
		publish=getBundleBooleanValue("b_is_publish_key");
		type=(TypeModel) getBundleSerializableValue("b_type_key");
		// loadTypes must run before initViews because it creates the adapter through showTypes,
		// and initViews hands that adapter to the grid; in the other order the grid would get
		// null.
		loadTypes();
		initViews();
	}
	
	/**
	 * 加载服务类型
	 */
	private void loadTypes(){
		if(type!=null){
			String strTypes=type.getTypes();
			// When the parse yields null, the list stays empty after this clear, so the grid shows
			// no items.
			types.clear();
			ArrayList<TypeModel> tempTypes=(ArrayList<TypeModel>) JSON.parseArray(strTypes.toString(), TypeModel.class);
			if(tempTypes!=null){
				types.addAll(tempTypes);
			}
		}
		showTypes(types);
		
	}
	
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		titleView=(TextView) findViewById(R.id.tv_title);
		typeNameView=(TextView) findViewById(R.id.b_type_name_tv);
		titleView.setText("服务类");
		if(type!=null){
			typeNameView.setText(type.getName());
		}
		gridView=(MyGridView) findViewById(R.id.bang_type_gridview);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	public void showTypes(ArrayList<TypeModel> types) {
		if (adapter == null) {
			adapter = new TypeGridAdapter(this, context,
					types, R.layout.bang_type_gditem);
			
		}else{
			// Later calls keep the same adapter and only swap its data.
			adapter.setData(types);
		}
	}

	@Override
	public void updateUI() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid has no header, so position indexes types directly.
		setBundleSerializableValue("b_type_key",types.get(position));
		if(!publish){
			newIntentWithoutFinish(context,BangServiceListActivity.class);
		}else{
			setBundleBooleanValue("b_is_publish_key",publish);
			newIntentWithoutFinish(context,BPublishService.class);
		}
	}
}
