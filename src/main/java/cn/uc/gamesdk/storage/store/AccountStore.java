/*
 * Each write reports success as a boolean. getAll returns a raw list, whose items AccountHandler
 * casts to AccountEntry.
 */
package cn.uc.gamesdk.storage.store;

import cn.uc.gamesdk.model.AccountEntry;

import java.util.ArrayList;

/**
 * A table of saved logins.
 */
public interface AccountStore {
	ArrayList getAll();

	boolean deleteById(int id);

	boolean insert(AccountEntry entry);

	boolean update(AccountEntry entry);
}
