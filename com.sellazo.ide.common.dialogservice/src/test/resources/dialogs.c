/* The program of the dialog test: each call asks the IDE for one of the server's dialogs. */
int main(void)
{
    int answer = message_box("Save", "Save the log?", 3, 1);
    int opened = file_open(path, "Open log", "/tmp", "Logs|log|All|*");
    int bar = progress_bar("Copy", "Copying", 3);
    int set = progress_set(2);
    int closed = progress_close();
    int found = find_in_trace("BL");
    int shown = show_view("com.sellazo.ide.debugger.listwindow.ui.localslistview");
    return answer;
}
