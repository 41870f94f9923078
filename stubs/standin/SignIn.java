/*
 * Stand-in for the maker's sign-in service, which is not rebuilt: signing in gives a new account
 * (member id, client key and user name), and the web-service stand-in accepts the accounts kept
 * here.
 */
package standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignIn {
	private static final Map<Integer, String> accounts = new ConcurrentHashMap<Integer, String>();
	private static int lastMemberId;

	public static final class Account {
		public final int memberId;
		public final String clientKey;
		public final String userName;

		Account(int memberId, String clientKey, String userName) {
			this.memberId = memberId;
			this.clientKey = clientKey;
			this.userName = userName;
		}
	}

	public static synchronized Account signIn() {
		int memberId = ++lastMemberId;
		String clientKey = UUID.randomUUID().toString();
		accounts.put(memberId, clientKey);
		return new Account(memberId, clientKey, "member" + memberId);
	}

	/** Whether the key is the one given to that member at sign-in. */
	public static boolean isSignedIn(int memberId, String clientKey) {
		return clientKey != null && clientKey.equals(accounts.get(memberId));
	}
}
