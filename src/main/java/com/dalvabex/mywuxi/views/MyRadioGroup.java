/*
 * Vertical LinearLayout that acts as a radio group whose buttons may be direct children or sit one
 * level down inside LinearLayout rows. Direct RadioButtons get a CheckChangeListener when added,
 * and it keeps checkedId current. Touch listeners installed in addView handle both kinds of
 * button: they uncheck every other button through clearOtherChecked and call checkedListener.
 * checkById and clearCheck change the state from code. suppressCallback keeps the group's own
 * setChecked calls from re-entering CheckChangeListener.
 */
package com.dalvabex.mywuxi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class MyRadioGroup extends LinearLayout {

	/**
	 * Id of the checked button, or View.NO_ID when none. It can point at a nested button, because
	 * setRadioChecked finds ids anywhere in the subtree.
	 */
	private int checkedId = View.NO_ID;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	private HierarchyChangeDelegate hierarchyDelegate;
	/**
	 * True while the group itself flips a button, so CheckChangeListener ignores the callback that
	 * results.
	 */
	private boolean suppressCallback = false;
	/**
	 * Package-visible so the touch listeners can notify it. Only those listeners call it;
	 * checkById and clearCheck do not.
	 */
	OnCheckedRadioListener checkedListener;

	public MyRadioGroup(Context context, AttributeSet args) {
		super(context, args);
		setOrientation(LinearLayout.VERTICAL);
		initListeners();
	}

	public MyRadioGroup(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		initListeners();
	}

	/**
	 * The group's own delegate is installed through super, so the public setter below only sets
	 * the delegate's outer listener and can never replace the delegate.
	 */
	private void initListeners() {
		checkedChangeListener = new CheckChangeListener();
		hierarchyDelegate = new HierarchyChangeDelegate();
		super.setOnHierarchyChangeListener(hierarchyDelegate);
	}

	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		hierarchyDelegate.outerListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Re-applies a checked id recorded before inflation finished. suppressCallback is on
		// during this so CheckChangeListener does not rewrite checkedId.
		if (this.checkedId != View.NO_ID) {
			this.suppressCallback = true;
			setRadioChecked(this.checkedId, true);
			this.suppressCallback = false;
			setCheckedId(this.checkedId);
		}
	}

	@Override
	public void addView(View view, int index,
			ViewGroup.LayoutParams params) {

		// Each touch listener returns true, consuming the touch so the button's own click toggling
		// does not run; the group's checking logic runs instead.
		if (view instanceof RadioButton) {
			((RadioButton) view)
					.setOnTouchListener(new RadioButtonTouchListener(this,
							view));
		} else if (view instanceof LinearLayout) {
			// Only buttons already inside a row when the row is added are scanned. Buttons added
			// to that row later get no touch listener, and deeper nesting is not searched.
			int count = ((LinearLayout) view).getChildCount();
			for (int i = 0; i < count; ++i) {
				View child = ((LinearLayout) view).getChildAt(i);
				if (child instanceof RadioButton) {
					RadioButton childRadio = (RadioButton) child;
					childRadio
							.setOnTouchListener(new ChildRadioTouchListener(
									this, childRadio));
				}
			}
		}
		super.addView(view, index, params);
	}

	/**
	 * Walks direct children and one level of LinearLayout rows, unchecking every RadioButton
	 * except checkedView.
	 */
	void clearOtherChecked(RadioButton checkedView) {
		int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = getChildAt(i);
			if (child instanceof RadioButton) {
				if (child != checkedView) {
					((RadioButton) child).setChecked(false);
				}
			} else if (child instanceof LinearLayout) {
				int subCount = ((LinearLayout) child).getChildCount();
				for (int j = 0; j < subCount; ++j) {
					View subChild = ((LinearLayout) child).getChildAt(j);
					if (subChild instanceof RadioButton) {
						RadioButton subRadioButton = (RadioButton) subChild;
						if (subRadioButton != checkedView) {
							subRadioButton.setChecked(false);
						}
					}
				}
			}
		}
	}

	public void checkById(int id) {
		// Runs when clearing or when the id changes. With checkedId 5, checkById(5) does nothing,
		// checkById(7) unchecks 5, checks 7 and records 7, and checkById(NO_ID) unchecks 5 and
		// records NO_ID.
		if (id == View.NO_ID || id != this.checkedId) {
			if (this.checkedId != View.NO_ID) {
				// Unchecking a direct child here fires CheckChangeListener, which sets checkedId
				// to NO_ID before setCheckedId below writes the final value.
				setRadioChecked(this.checkedId, false);
			}
			if (id != View.NO_ID) {
				setRadioChecked(id, true);
			}
			setCheckedId(id);
		}
	}

	private void setCheckedId(int id) {
		this.checkedId = id;
	}

	private void setRadioChecked(int id, boolean checked) {
		// findViewById searches the whole subtree, nested rows included. An id that matches no
		// RadioButton is ignored.
		View radio = findViewById(id);
		if (radio != null && radio instanceof RadioButton) {
			((RadioButton) radio).setChecked(checked);
		}
	}

	public int getCheckedRadioButtonId() {
		return this.checkedId;
	}

	public void clearCheck() {
		checkById(View.NO_ID);
	}

	public void setOnCheckedChangeListener(OnCheckedRadioListener mListener) {
		this.checkedListener = mListener;
	}

	public RadioLayoutParams newLayoutParams(AttributeSet attrs) {
		return new RadioLayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(
			android.view.ViewGroup.LayoutParams params) {
		return params instanceof RadioLayoutParams;
	}

	@Override
	protected android.widget.LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new RadioLayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// XML child attributes are parsed into RadioLayoutParams, the only type checkLayoutParams
		// accepts.
		return newLayoutParams(attrs);
	}

	@SuppressLint("NewApi")
	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Both accessibility hooks report this class's name as the class name.
		event.setClassName(MyRadioGroup.class.getName());
	}

	@SuppressLint("NewApi")
	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(MyRadioGroup.class.getName());
	}

	public static class RadioLayoutParams extends
			android.widget.LinearLayout.LayoutParams {
		public RadioLayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public RadioLayoutParams(int width, int height) {
			super(width, height);
		}

		public RadioLayoutParams(int width, int height, float weight) {
			super(width, height, weight);
		}

		public RadioLayoutParams(ViewGroup.LayoutParams params) {
			super(params);
		}

		public RadioLayoutParams(ViewGroup.MarginLayoutParams params) {
			super(params);
		}

		/**
		 * A missing layout_width or layout_height defaults to WRAP_CONTENT instead of failing, so
		 * XML children may omit them.
		 */
		@Override
		protected void setBaseAttributes(TypedArray a, int widthAttr,
				int heightAttr) {
			if (a.hasValue(widthAttr)) {
				this.width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				this.width = WRAP_CONTENT;
			}
			if (a.hasValue(heightAttr)) {
				this.height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				this.height = WRAP_CONTENT;
			}
		}
	}

	private class CheckChangeListener implements
			CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			// Skips callbacks caused by the group's own setChecked calls.
			if (suppressCallback)
				return;

			// Unchecks the previous button with callbacks off, then records the button that fired
			// as checked, or none when it was unchecked.
			suppressCallback = true;
			if (MyRadioGroup.this.checkedId != View.NO_ID) {
				setRadioChecked(MyRadioGroup.this.checkedId, false);
			}
			suppressCallback = false;
			int id = button.getId();
			setCheckedId(isChecked ? id : View.NO_ID);
		}
	}

	/**
	 * Wraps any listener set through setOnHierarchyChangeListener. It wires direct RadioButton
	 * children to the group first, then forwards the event.
	 */
	private class HierarchyChangeDelegate implements OnHierarchyChangeListener {

		private OnHierarchyChangeListener outerListener;

		@Override
		public void onChildViewAdded(View parent, View child) {
			if (parent == MyRadioGroup.this) {
				if (child instanceof RadioButton) {
					// A button without an id gets its hashCode as id, so checkedId and
					// findViewById can refer to it.
					if (child.getId() == View.NO_ID) {
						child.setId(child.hashCode());
					}
					((RadioButton) child)
							.setOnCheckedChangeListener(checkedChangeListener);
				}
			}
			if (this.outerListener != null) {
				this.outerListener.onChildViewAdded(parent, child);
			}
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			if (parent == MyRadioGroup.this) {
				// Detaching the group listener stops a removed button from changing checkedId.
				if (child instanceof RadioButton) {
					((RadioButton) child).setOnCheckedChangeListener(null);
				}
			}
			if (this.outerListener != null) {
				this.outerListener.onChildViewRemoved(parent, child);
			}
		}

	}

	/**
	 * Called after a touch checks a button, with that button's id.
	 */
	public interface OnCheckedRadioListener {
		public void onChecked(MyRadioGroup mRadioGroup, int checkedButtonId);
	}

}
