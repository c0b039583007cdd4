/*
 * Ties EditTexts to related views through TextWatchers. bindValidity is the core: after any change
 * in a group, it reports true only when every field in that group is non-empty, and setEnabledAll,
 * hideAll and setViewVisibility feed that result to a button or view. bindClearAction and showAll
 * add a click that empties every field, which in turn fires the watchers again. Watchers are only
 * ever added, so binding the same field twice stacks listeners. Other helpers add an emoji filter,
 * a length counter and a password visibility toggle.
 */
package com.dorrarix.liandu.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/** Edit Text 工具类 */
public class EditTextHelper {
  /**
   * Replaces every existing filter with only the emoji filter, so a max-length filter set
   * elsewhere is dropped; the cursor then moves to the end.
   */
  public static void applyInputFilters(EditText... editTexts) {
    for (int i = 0; i < editTexts.length; i++) {
      editTexts[i].setFilters(new InputFilter[] {new EmojiInputFilter()});
      editTexts[i].setSelection(editTexts[i].getText().length());
    }
  }

  /**
   * 编辑框和相关提交按钮的可用化或不可用化
   *
   * @param enabled true为可用化，false为不可用化
   * @param btnSubmit 编辑框对应的提交按钮
   * @param editTexts 关联编辑框
   */
  public static void setEnabledAll(boolean enabled, View btnSubmit, EditText... editTexts) {
    // The starting state is set directly, because the watcher fires only on later text changes.
    btnSubmit.setEnabled(enabled);
    bindValidity(enable -> btnSubmit.setEnabled(enable), editTexts);
  }

  public static void hideAll(View btnClear, EditText... editTexts) {
    // The listener sets GONE for either validity value, so any text change in the group hides
    // btnClear.
    bindValidity(visible -> btnClear.setVisibility(View.GONE), editTexts);
  }

  /** 添加输入框文字个数统计 */
  public static void addLengthCounter(EditText editText, TextView tvCounter, int maxLen) {
    editText.addTextChangedListener(
        new TextWatcher() {
          // onTextChanged records the new text here so afterTextChanged can test its length;
          // editStart and editEnd hold the selection read after each change.
          private CharSequence changedText;
          private int editStart;
          private int editEnd;

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            changedText = s;
          }

          // Text over the limit is trimmed in one deletion just before the cursor; the deletion
          // re-enters this method, which rewrites the counter. Example: maxLen 10, pasting 3
          // characters into 9 deletes the last 2 of them.
          @Override
          public void afterTextChanged(Editable s) {
            // The counter shows the current length over the limit, for example "7/20".
            tvCounter.setText(s.toString().length() + "/" + maxLen);
            editStart = editText.getSelectionStart();
            editEnd = editText.getSelectionEnd();
            if (changedText.length() > maxLen) {
              int excess = changedText.length() - maxLen;
              s.delete(Math.max(editStart - excess, 0), editEnd);
              int tempSelection = editEnd;
              editText.setSelection(tempSelection);
            }
          }
        });
  }

  /**
   * 调用此函数后，在所有输入框都有内容时显示视图，并在点击视图时清空输入框
   *
   * @param v 要操作的view
   * @param editTexts 要监听的输入框
   */
  public static void showAll(View v, EditText... editTexts) {
    // Passing true makes the hidden state INVISIBLE, which keeps the view's layout space.
    bindClearAction(true, v, editTexts);
  }

  /**
   * 根据输入框内容切换视图的可见状态
   *
   * @param visible true使view进入VISIBLE状态，false则按invisible进入隐藏状态
   * @param invisible 隐藏时，true使view进入INVISIBLE状态，false使view进入GONE状态
   * @param view 要操作的view
   * @param editTexts 要监听的输入框
   */
  public static void setViewVisibility(
      boolean visible, boolean invisible, View view, EditText... editTexts) {
    // With visible false and invisible false, for example, the view starts as GONE.
    view.setVisibility(visible ? View.VISIBLE : (invisible ? View.INVISIBLE : View.GONE));
    bindValidity(
        v -> {
          view.setVisibility(v ? View.VISIBLE : (invisible ? View.INVISIBLE : View.GONE));
        },
        editTexts);
  }

  /** 绑定清理清空图标操作 */
  public static void bindClearAction(boolean invisible, View v, EditText... editTexts) {
    // The view starts hidden and appears once all fields are non-empty; a click clears every
    // field, whose watchers then hide it again.
    setViewVisibility(false, invisible, v, editTexts);
    v.setOnClickListener(view -> {
          for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setText("");
          }
        });
  }

  public interface ValidityListener {
    /**
     * 监听编辑框是否已通过验证
     *
     * @param validity true通过，false失败
     */
    void onValidityChanged(boolean validity);
  }

  /** 绑定密码可见与不可见图标操作 */
  public static void bindPasswordToggle(
      ImageView iv, int l1, int l2, EditText... editTexts) {
    iv.setOnClickListener(
        v -> {
          // The tag stores the current shown state as a Boolean; a null tag counts as hidden, so
          // the first click shows the password with icon l1.
          boolean visibility = false;
          if (v.getTag() == null || !((boolean) v.getTag())) {
            visibility = true;
            iv.setImageResource(l1);
          } else {
            iv.setImageResource(l2);
          }
          v.setTag(visibility);
          for (int i = 0; i < editTexts.length; i++) {
            if (visibility) {
              editTexts[i].setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
              editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // After the input type changes, each field's cursor is set to the end of its text.
            Editable editable = editTexts[i].getText();
            Selection.setSelection(editable, editable.length());
          }
        });
  }

  /** 绑定编辑框和相关视图的验证状态动作 */
  public static void bindValidity(ValidityListener listener, EditText... editTexts) {
    for (int i = 0; i < editTexts.length; i++) {
      editTexts[i].addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
              // An empty changed field gives false at once, without scanning the others.
              if (editable.length() == 0) {
                listener.onValidityChanged(false);
                return;
              }

              boolean validity = false;
              // The scan stops at the first empty field; only when all are non-empty does validity
              // end as true.
              for (int j = 0; j < editTexts.length; j++) {
                if (editTexts[j].getText().length() == 0) {
                  validity = false;
                  break;
                } else {
                  validity = true;
                }
              }

              listener.onValidityChanged(validity);
            }
          });
    }
  }
}
