/*
 * Builds one gateway request per account action and returns the raw reply text. Each public method
 * assembles a query string of URL-encoded parameters, and the scheduling calls append the five
 * date parts through time. The string goes with the action name to request, which opens an HTTP
 * GET on the gateway path named by the action, reads the whole body and closes the stream and the
 * connection. No state is shared between calls, and an IOException from the connection reaches the
 * caller unchanged.
 */
package src;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Requests to the SMS gateway: each call is one HTTP GET whose reply body is returned as it is.
 */
public class Url_Connection
{
	/**
	 * Address of the SMS gateway, on this machine
	 */
	private static final String GATEWAY_URL = "http://localhost:8780/";

	public Url_Connection(){}

	public String check_balance(String user, String pass) throws IOException
	{
		return request("check_balance", "user=" + encode(user) + "&pass=" + encode(pass));
	}

	public String send_msg(String user, String pass, String sender, String recipients, String message) throws IOException
	{
		return request("send_msg", "user=" + encode(user) + "&pass=" + encode(pass) + "&sender=" + encode(sender)
				+ "&recipients=" + encode(recipients) + "&message=" + encode(message));
	}

	public String check_status(String user, String pass, String ref_id) throws IOException
	{
		return request("check_status", "user=" + encode(user) + "&pass=" + encode(pass) + "&ref=" + encode(ref_id));
	}

	public String update_virtual(String user, String pass, String virtual_no) throws IOException
	{
		return request("update_virtual", "user=" + encode(user) + "&pass=" + encode(pass) + "&virtual_no=" + encode(virtual_no));
	}

	public String del_virtual_msg(String user, String pass, String virtual_no, String ref_id) throws IOException
	{
		return request("del_virtual_msg", "user=" + encode(user) + "&pass=" + encode(pass) + "&virtual_no=" + encode(virtual_no)
				+ "&ref=" + encode(ref_id));
	}

	public String save_schedule_msg(String user, String pass, String sender, String recipients, String message,
			String day, String month, String year, String hour, String minute) throws IOException
	{
		return request("save_schedule_msg", "user=" + encode(user) + "&pass=" + encode(pass) + "&sender=" + encode(sender)
				+ "&recipients=" + encode(recipients) + "&message=" + encode(message) + time(day, month, year, hour, minute));
	}

	public String pending_schedule_msgs(String user, String pass) throws IOException
	{
		return request("pending_schedule_msgs", "user=" + encode(user) + "&pass=" + encode(pass));
	}

	public String modify_schedule_msg(String user, String pass, String ref_no,
			String day, String month, String year, String hour, String minute) throws IOException
	{
		return request("modify_schedule_msg", "user=" + encode(user) + "&pass=" + encode(pass) + "&ref=" + encode(ref_no)
				+ time(day, month, year, hour, minute));
	}

	public String del_schedule_msg(String user, String pass, String ref_no) throws IOException
	{
		return request("del_schedule_msg", "user=" + encode(user) + "&pass=" + encode(pass) + "&ref=" + encode(ref_no));
	}

	public String sent_schedule_msgs(String user, String pass) throws IOException
	{
		return request("sent_schedule_msgs", "user=" + encode(user) + "&pass=" + encode(pass));
	}

	/**
	 * Sends the date as five separate encoded parameters, each starting with '&' because it
	 * follows the parameters already built; the values pass through exactly as given, so "9" and
	 * "09" are sent differently.
	 */
	private String time(String day, String month, String year, String hour, String minute)
	{
		return "&day=" + encode(day) + "&month=" + encode(month) + "&year=" + encode(year)
				+ "&hour=" + encode(hour) + "&minute=" + encode(minute);
	}

	private String request(String action, String params) throws IOException
	{
		HttpConnection conn = null;
		InputStream in = null;
		try
		{
			// The action becomes the path after the gateway address and the parameters follow '?',
			// for example check_balance?user=kamal&pass=secret.
			conn = (HttpConnection) Connector.open(GATEWAY_URL + action + "?" + params);
			conn.setRequestMethod(HttpConnection.GET);
			in = conn.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Reads in 512-byte chunks until read returns -1, so a reply of any length is
			// collected.
			byte[] buf = new byte[512];
			int n;
			while ((n = in.read(buf)) != -1)
			{
				body.write(buf, 0, n);
			}
			// Decodes the whole body at once, so a multibyte UTF-8 character split across two
			// chunks still decodes correctly.
			return new String(body.toByteArray(), "UTF-8");
		}finally
		{
			// Closes the stream before the connection, also when reading throws; an exception
			// thrown by a close here replaces any earlier one.
			if(in != null)
			{
				in.close();
			}
			if(conn != null)
			{
				conn.close();
			}
		}
	}

	/**
	 * URL-encodes a value as UTF-8; CLDC has no URLEncoder
	 */
	private static String encode(String value)
	{
		// A null value is sent as an empty parameter, for example "sender=".
		if(value == null)
		{
			value = "";
		}
		StringBuffer out = new StringBuffer();
		byte[] bytes;
		try
		{
			bytes = value.getBytes("UTF-8");
		}catch(java.io.UnsupportedEncodingException ex)
		{
			// Falls back to the platform default encoding when UTF-8 is unavailable.
			bytes = value.getBytes();
		}
		for(int i = 0; i < bytes.length; i++)
		{
			// Masks to 0..255 because Java bytes are signed; the byte 0xC3 would otherwise be -61
			// and fail the range tests.
			int b = bytes[i] & 0xFF;
			// Letters, digits and - _ . * pass through unchanged; every other byte, spaces
			// included, is percent-escaped.
			if((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || b == '-' || b == '_' || b == '.' || b == '*')
			{
				out.append((char) b);
			}else
			{
				// Writes '%' and two uppercase hex digits from the high and low nibble, so a space
				// (32) becomes %20 and '&' (38) becomes %26.
				out.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 0xF));
			}
		}
		return out.toString();
	}
}
