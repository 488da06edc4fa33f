package gui;

import java.awt.Graphics;

public class SimpleMessage
{
	String	text;
	public long l, r;
	public int id;

	public SimpleMessage(String text, long start, long finish, int type)
	{
		this.text = text;
		this.l = start;
		this.r = finish;
		this.id = type;
	}

	// true while the message is shown
	public boolean draw(Graphics g)
	{
		long time = System.currentTimeMillis();
		// Both bounds are inclusive, in milliseconds; outside the window nothing is drawn.
		if ((time < l) | (time > r))
			return false;

		g.drawString(text, 50, 20);
		return true;

	}

	/**
	 * Replaces the window; if m is later than n, the message never shows.
	 */
	public void setTime(long m, long n)
	{
		l = m;
		r = n;
	}
}
