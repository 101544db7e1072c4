/*
 * Builds one Swing window that shows each component of com.quadelor.gui beside a caption, in a
 * two-column grid on a translucent, rounded panel. Several components get an alpha, an arc, a
 * character cap, a centred alignment or a mask, so their effects can be seen side by side.
 */
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

import com.quadelor.gui.SCampoFormatado;
import com.quadelor.gui.SComboBox;
import com.quadelor.gui.SFormattedTextField;
import com.quadelor.gui.SLabel;
import com.quadelor.gui.SPanel;
import com.quadelor.gui.SPasswordField;
import com.quadelor.gui.STextArea;
import com.quadelor.gui.STextField;
import com.quadelor.gui.STextPane;

/**
 * One window with every component of com.quadelor.gui. Run after the build with
 * java -cp target/classes example/Example.java
 */
public class Example {

	public static void main(String[] args) {
		// show runs later on the Swing event dispatch thread, where Swing components are meant to
		// be created and changed.
		SwingUtilities.invokeLater(Example::show);
	}

	private static void show() {
		// Zero rows lets the row count grow with the added components. Two columns pair each
		// caption with its component, with gaps of 8 px.
		SPanel panel = new SPanel(new GridLayout(0, 2, 8, 8));
		panel.setBackground(new Color(40, 90, 160));
		panel.setAlpha(0.6f);
		panel.setArc(40);

		SLabel label = new SLabel("SLabel, alpha 0.5, arc 20");
		label.setBackground(Color.WHITE);
		label.setAlpha(0.5f);
		label.setArc(20);

		STextField textField = new STextField();
		// The cap of 20 fits the 19-character text set next. Per MaximumLengthTest, a longer
		// setText would be cut to 20.
		textField.setMaximumLength(20);
		textField.setText("Up to 20 characters");
		textField.setAlpha(0.8f);
		textField.setArc(20);

		STextArea textArea = new STextArea();
		textArea.setMaximumLength(40);
		// "Up to 40 characters," has 20 characters, the newline 1 and "line breaks count" 17, so
		// the 38 in all stay under the cap of 40.
		textArea.setText("Up to 40 characters,\nline breaks count");

		SPasswordField passwordField = new SPasswordField("secret");
		// The six characters of "secret" fit under the cap of 8.
		passwordField.setMaximumLength(8);

		STextPane textPane = new STextPane();
		textPane.setText("STextPane\ncentred");
		textPane.setAlignment(StyleConstants.ALIGN_CENTER);

		SComboBox<String> comboBox = new SComboBox<>(new String[] { "SComboBox", "one", "two" });
		comboBox.setAlpha(0.7f);
		comboBox.setArc(20);

		SFormattedTextField formattedTextField = new SFormattedTextField(12345.67);
		formattedTextField.setMaximumLength(10);

		panel.add(new SLabel("Label"));
		panel.add(label);
		panel.add(new SLabel("Text field"));
		panel.add(textField);
		panel.add(new SLabel("Text area"));
		panel.add(textArea);
		panel.add(new SLabel("Password"));
		panel.add(passwordField);
		panel.add(new SLabel("Text pane"));
		panel.add(textPane);
		panel.add(new SLabel("Combo box"));
		panel.add(comboBox);
		panel.add(new SLabel("Formatted field"));
		panel.add(formattedTextField);
		panel.add(new SLabel("Telefone (11 takes nine digits)"));
		// Per SCampoFormatadoTest, this field switches itself to FORMATO_TELEFONE_9 once the area
		// code reads 11, and back for other codes.
		panel.add(new SCampoFormatado(SCampoFormatado.FORMATO_TELEFONE_8));
		panel.add(new SLabel("CPF"));
		panel.add(new SCampoFormatado(SCampoFormatado.FORMATO_CPF));

		JFrame frame = new JFrame("com.quadelor.gui");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(panel);
		// pack sizes the frame to the grid's preferred size. The null in setLocationRelativeTo
		// then centres it on the screen.
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
