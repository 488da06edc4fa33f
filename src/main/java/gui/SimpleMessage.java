package gui;

import java.awt.Graphics;

public class SimpleMessage
{
	String	text;
	public long start, finish;
	public int id;

	public SimpleMessage(String text, long start, long finish, int type)
	{
		this.text = text;
		this.start = start;
		this.finish = finish;
		this.id = type;
	}

	// true while the message is shown
	public boolean draw(Graphics g)
	{
		long time = System.currentTimeMillis();
		// Both bounds are inclusive, in milliseconds; outside the window nothing is drawn.
		if ((time < start) | (time > finish))
			return false;

		g.drawString(text, 50, 20);
		return true;

	}

	/**
	 * Replaces the window; if start is later than finish, the message never shows.
	 */
	public void setTime(long start, long finish)
	{
		this.start = start;
		this.finish = finish;
	}
}
