/*
 * Wraps an AccountStore chosen by type and keeps an in-memory copy of its rows. Every change goes
 * to a newly made store and is followed by reload, so getAccounts matches the table after each
 * call. The list holds the rows of whichever type was reloaded last.
 */
package cn.uc.gamesdk.account;

import android.content.Context;

import cn.uc.gamesdk.model.AccountEntry;
import cn.uc.gamesdk.storage.GameAccountDb;
import cn.uc.gamesdk.storage.UserAccountDb;
import cn.uc.gamesdk.storage.store.AccountStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The login history of one account type (0 UC accounts, 1 game accounts), most recent first,
 * kept in step with its database.
 */
public final class AccountHandler {
	private final Context context;
	private final ArrayList accounts = new ArrayList();

	public AccountHandler(Context context, int type) {
		this.context = context;
		reload(type);
	}

	/**
	 * Any type other than 1 selects the user-account table; for example, type 0 or 2 both give
	 * UserAccountDb.
	 */
	private AccountStore getStore(int type) {
		return type == 1 ? new GameAccountDb(context) : new UserAccountDb(context);
	}

	/**
	 * Matching uses equals, so names that differ only in case are separate entries, and the first
	 * match wins.
	 */
	private AccountEntry find(List entries, String userName) {
		for (Object entry : entries) {
			if (((AccountEntry) entry).getUserName().equals(userName)) {
				return (AccountEntry) entry;
			}
		}
		return null;
	}

	/**
	 * This returns the live list, not a copy; it changes on the next save, remove or reload.
	 */
	public List getAccounts() {
		return accounts;
	}

	public void reload(int type) {
		accounts.clear();
		accounts.addAll(getStore(type).getAll());
	}

	/** Updates the entry of that user name, or adds one. */
	public void saveAccount(AccountEntry entry, int type) {
		AccountStore store = getStore(type);
		if (find(store.getAll(), entry.getUserName()) != null) {
			store.update(entry);
		} else {
			store.insert(entry);
		}
		reload(type);
	}

	public boolean removeAccount(String userName, int type) {
		AccountStore store = getStore(type);
		AccountEntry entry = find(store.getAll(), userName);
		// When no entry matches, nothing is deleted and false is returned, but the list is still
		// reloaded.
		boolean removed = entry != null && store.deleteById(entry.getId());
		reload(type);
		return removed;
	}
}
