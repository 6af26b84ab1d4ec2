/*
 * Holds one received message as a bean: reference id, sender, sent date and text, filled through
 * setters after the no-argument constructor. The id can be set but has no getter in this class.
 */
package src;

public class Virtual_Msg
{
	private int id;
	private String ref_id;
	private String sender;
	private String sent_date;
	private String message;

	public Virtual_Msg(){}

	public void setId(int id) {
		this.id = id;
	}

	public String getRef_id() {
		return ref_id;
	}

	public void setRef_id(String ref_id) {
		this.ref_id = ref_id;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSent_date() {
		return sent_date;
	}

	public void setSent_date(String sent_date) {
		this.sent_date = sent_date;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
