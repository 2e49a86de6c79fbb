/*
 * Gives each test its own writable copy of stubs/server and points the static SchMain.urlCodeBase
 * at its applet/ folder, so both the applet and outside callers read and save there; read() loads
 * a scenario into SchScheduleData without any window.
 */
package lanneVex;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.swing.JTextArea;

/**
 * A copy of the sample server data in a temporary folder, so that saves leave stubs/ alone, with
 * the applet's code base pointing at it.
 */
class SchTestServer
{
  File root;
  URL codeBase;

  SchTestServer() throws Exception
  {
    // Files.walk lists a folder before its contents, so each directory exists before files are
    // copied into it; REPLACE_EXISTING covers the temporary root, which already exists and is
    // empty.
    Path from = new File("stubs/server").toPath();
    Path to = Files.createTempDirectory("schServer");
    try (Stream<Path> paths = Files.walk(from))
    {
      for (Path p : (Iterable<Path>) paths::iterator)
        Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
    }
    root = to.toFile();
    codeBase = new URL(root.toURI().toURL(), "applet/");
    // The field is static, so the most recently built SchTestServer serves every SchMain created
    // after it.
    SchMain.urlCodeBase = codeBase;
  }

  File scenarioFile(String name)
  {
    return new File(root, "scenarios/proj/sub/" + name + ".conf");
  }

  /** Reads proj/sub/name as the applet does, in the given view mode. */
  SchScheduleData read(String name, int viewMode) throws Exception
  {
    SchScheduleData data = new SchScheduleData();
    data.setAreaMsg(new JTextArea());
    data.setScenName("proj/sub/" + name);
    data.setUserName("netstorm");
    data.setIsEditable(true);
    data.setViewMode(viewMode);
    if (!new SchReadScenario(data).getPropertyFromServer())
      throw new AssertionError("cannot read " + name);
    return data;
  }
}
