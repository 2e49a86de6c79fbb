/*
 * Stand-in for the maker's test run state (not available): whether the test run is over and, in
 * testCtrlData, whether it is paused. Its caller sets the state.
 */
package pac1.Bean;

public class TestRunData
{
  public TestControlData testCtrlData = new TestControlData();

  private volatile boolean testRunIsOver = false;

  public boolean isTestRunIsOver()
  {
    return testRunIsOver;
  }

  public void setTestRunIsOver(boolean testRunIsOver)
  {
    this.testRunIsOver = testRunIsOver;
  }

  public static class TestControlData
  {
    private volatile boolean paused = false;

    public boolean isPaused()
    {
      return paused;
    }

    public void setPaused(boolean paused)
    {
      this.paused = paused;
    }
  }
}
