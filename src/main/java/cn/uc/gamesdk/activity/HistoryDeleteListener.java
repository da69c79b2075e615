/*
 * Removes one saved login account when its delete icon in the history list is tapped, then updates
 * LoginActivity's form to match. It reads the position tagged by HistoryAdapter and removes that
 * account for the current spinner selection. Only if removal succeeds does it refill or clear the
 * fields, hide the list and refresh the adapter.
 */
package cn.uc.gamesdk.activity;

import android.view.View;
import android.widget.Toast;

import cn.uc.gamesdk.ResIds;
import cn.uc.gamesdk.model.AccountEntry;

final class HistoryDeleteListener
  implements View.OnClickListener
{
  final HistoryAdapter adapter;

  HistoryDeleteListener(HistoryAdapter historyAdapter)
  {
    this.adapter = historyAdapter;
  }

  @Override
  public final void onClick(View view)
  {
    // The tag holds the Integer set in HistoryAdapter.getView; the name is read before removal so
    // the toast can still show it.
    int position = Integer.parseInt(view.getTag(ResIds.historyPositionTag).toString());
    String accountName = ((AccountEntry)this.adapter.activity.accountStore.getAccounts().get(position)).getUserName();
    if (this.adapter.activity.accountStore.removeAccount(((AccountEntry)this.adapter.activity.accountStore.getAccounts().get(position)).getUserName(), this.adapter.activity.getSpinnerSelection()))
    {
      // Deleting the first entry fills the form with the new first account; deleting the last
      // remaining one clears the form, unchecks remember and hides the dropdown arrow.
      if ((position == 0) && (this.adapter.activity.accountStore.getAccounts().size() > 0))
      {
        this.adapter.activity.passwordEdit.setText(((AccountEntry)this.adapter.activity.accountStore.getAccounts().get(0)).getPassword());
        this.adapter.activity.accountEdit.setText(((AccountEntry)this.adapter.activity.accountStore.getAccounts().get(0)).getUserName());
      }
      if (this.adapter.activity.accountStore.getAccounts().size() == 0)
      {
        this.adapter.activity.passwordEdit.setText("");
        this.adapter.activity.accountEdit.setText("");
        this.adapter.activity.rememberCheckBox.setChecked(false);
        this.adapter.activity.dropdownArrow.setVisibility(View.GONE);
      }
      Toast.makeText(this.adapter.activity.getApplicationContext(), "登陆历史 " + accountName + " 已清除", Toast.LENGTH_SHORT).show();
      this.adapter.activity.accountList.setVisibility(View.GONE);
      this.adapter.activity.accountAdapter.notifyDataSetChanged();
    }
  }
}
