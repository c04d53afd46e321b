/*
 * Keeps one process-wide stack of live activities. BaseActivity pushes each activity in its
 * onCreate and removes it again in its onDestroy. The finishing methods work from the top through
 * finishActivity, which calls finish and drops the entry. The stack is static and is only created
 * by the first pushActivity call, so every other method assumes at least one push has already
 * happened.
 */
package com.dalvabex.mywuxi;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
	private static ActivityStack instance;
	private static Stack<Activity> activityStack;
	
	private ActivityStack(){
		
	}
	
	public static ActivityStack getInstance(){
		if(instance==null){
			instance = new ActivityStack();
		}
		return instance;
	}
	
	// 结束栈顶Activity
	public void finishTopActivity() {
		Activity activity = activityStack.lastElement();
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}

	public void pushActivity(Activity activity){
		
		if(activityStack==null){
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}
	
	// 结束栈Activity
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}
	
	public Activity currentActivity(){
		if(activityStack.size()==0){
			return null;
		}else{
			return activityStack.lastElement();
		}
	}
	//结束指定类名以上的Activiy
	public void finishActivitiesAbove(Class<?> cls){
		Activity activity;
		while(true){
			activity = currentActivity();
			if(activity==null){
				return;
			}
			if(activity.getClass().equals(cls)){
				break;
			}
			finishActivity(activity);
		}
	}
	
	//结束指定类名以外的Activity
	public  void finishAllExcept(Class<?> cls){
		Activity activity;
		if(activityStack.size()==0){
			// 为空，直接返回
			return;
		}
		for(int x=0;x<activityStack.size();x++){
			activity = activityStack.get(x);
			if(activity.getClass().equals(cls)){
				continue;
			}
			finishActivity(activity);
			// 移除后后面的元素前移，需重新检查当前位置
			x--;
		}
	}
	//结束应用
	public void exitApp(){
		Activity activity;
		while(true){
			activity = currentActivity();
			if(activity==null){
				break;
			}
			finishActivity(activity);
		}
		
		// Runs only after the loop has finished every tracked activity, then ends the process with
		// status 0.
		System.exit(0);
	}
}
