/*
 * Starts the program by passing its command-line arguments to Window.main.
 */
import beldaLin.Window;

public class SecretText {	
	 
	public static void main(String[] args) {

		Window.main(args);
    	      
    }

}
