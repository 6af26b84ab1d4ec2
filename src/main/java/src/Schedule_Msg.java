/*
 * Carries one scheduled message as a mutable bean: its reference number, sender, recipient, text
 * and three time strings, all filled through setters after the no-argument constructor. The id has
 * a setter but no getter here, so it can be stored on the object but not read back through this
 * class.
 */
package src;

public class Schedule_Msg
{
	private int id;
	private String ref_no;
	private String sender;
	private String recipient;
	private String message;
	private String send_time;
	private String schedule_time;
	/**
	 * Stays null until setDelivered_time is called, since nothing else in this class fills it.
	 */
	private String delivered_time;

	public Schedule_Msg(){}

	public void setId(int id) {
		this.id = id;
	}

	public String getRef_no() {
		return ref_no;
	}

	public void setRef_no(String ref_no) {
		this.ref_no = ref_no;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	// the time the schedule was saved on the gateway
	public String getSend_time() {
		return send_time;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	// "yyyy-MM-dd HH:mm:ss"
	public String getSchedule_time() {
		return schedule_time;
	}

	public void setSchedule_time(String schedule_time) {
		this.schedule_time = schedule_time;
	}

	public String getDelivered_time() {
		return delivered_time;
	}

	public void setDelivered_time(String delivered_time) {
		this.delivered_time = delivered_time;
	}
}
