package app.result;

/**
 * Mutable holder for a status code, a count and a date. A new instance starts with status 0, count
 * 0 and a null date.
 */
public class SyncState {
	public int status;
	public int count;
	public java.util.Date date;

	public SyncState() {
	}

	public java.util.Date getDate() {
		return date;
	}

	public int getCount() {
		return count;
	}

	public int getStatus() {
		return status;
	}

	public void setDate(java.util.Date date) {
		this.date = date;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
