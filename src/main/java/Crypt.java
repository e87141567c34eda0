import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts a file in place with AES/GCM, under a key made from a password. An
 * encrypted file starts with MAGIC, the salt and the nonce. A wrong or null password, or a file
 * that is not in the state the call expects, throws GeneralSecurityException and leaves the file
 * as it was.
 */
public class Crypt {
	
	private static final byte[] MAGIC = "TJCRYPT1".getBytes(StandardCharsets.US_ASCII);
	private static final int SALT = 16, NONCE = 12;
	
	public static void encryptFile(String path, String password) throws IOException, GeneralSecurityException {
		byte[] plain = Files.readAllBytes(Paths.get(path));
		if(isEncrypted(plain))
			throw new GeneralSecurityException("File is already encrypted");
		byte[] salt = new byte[SALT], nonce = new byte[NONCE];
		SecureRandom random = new SecureRandom();
		random.nextBytes(salt);
		random.nextBytes(nonce);
		byte[] sealed = cipher(Cipher.ENCRYPT_MODE, password, salt, nonce).doFinal(plain);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(MAGIC);
		out.write(salt);
		out.write(nonce);
		out.write(sealed);
		Files.write(Paths.get(path), out.toByteArray());
	}
	
	public static void decryptFile(String path, String password) throws IOException, GeneralSecurityException {
		byte[] data = Files.readAllBytes(Paths.get(path));
		if(!isEncrypted(data))
			throw new GeneralSecurityException("File is not encrypted");
		int salt = MAGIC.length, nonce = salt + SALT, sealed = nonce + NONCE;
		Cipher cipher = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOfRange(data, salt, nonce), Arrays.copyOfRange(data, nonce, sealed));
		Files.write(Paths.get(path), cipher.doFinal(data, sealed, data.length - sealed));
	}
	
	private static boolean isEncrypted(byte[] data) {
		return data.length >= MAGIC.length + SALT + NONCE && Arrays.equals(Arrays.copyOf(data, MAGIC.length), MAGIC);
	}
	
	private static Cipher cipher(int mode, String password, byte[] salt, byte[] nonce) throws GeneralSecurityException {
		if(password == null)
			throw new GeneralSecurityException("No password given");
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 65536, 256);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
		return cipher;
	}
}
