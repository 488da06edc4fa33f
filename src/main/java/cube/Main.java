package cube;

import gui.fonts.Fonts;
import gui.screen.ScreenCanvas;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Main {

	public static JFrame	frame;
	public static int		width	= 800;
	public static int		height	= 600;
	
	public static Fonts fonts;

	public static void main(String[] args) {
		
		frame = new JFrame("CubeRunner");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.setResizable(false);
		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		// Leaves a 70 px side margin and a 90 px vertical margin, so a 1920x1080 screen gives a
		// 1850x990 window.
		width = dim.width - 70;
		height = dim.height - 90;
		int x = (dim.width - width) / 2;
		// The extra 60 px moves the window up: with the sizes above, x is 35 and y is 15.
		int y = (dim.height - 60 - height) / 2;
		frame.setLocation(x, y);

		ScreenCanvas c = new ScreenCanvas(new Main());
		frame.add(c);
		frame.pack();
		
		// pack() made the frame displayable, so getGraphics returns a context here; Button.draw
		// reads Main.fonts.
		fonts = new Fonts(frame.getGraphics());
		frame.setVisible(true);

		frame.addKeyListener(c);
		frame.addMouseListener(c);
		frame.addMouseMotionListener(c);

		// repaint loop, runs until stop is raised
		do
		{
			try			
			{
				// About 33 repaints per second; stop is checked once per pass.
				Thread.sleep(30);
			}
			catch (Exception e)
			{
				System.out.println(e.toString());
				System.out.println(e.getMessage());
			}
			c.repaint();
		}while (!stop);		
		
		frame.setVisible(false);
		frame.dispose();
		c = null;
		frame = null;
		System.out.println("Bye!!");
		
	}
	
	public static boolean stop =false; 
}
