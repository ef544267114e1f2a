/* The program of the session test: terminal output, input and an exit code. */
int main(void)
{
    char c;
    char name[16];
    printf("Name? ");
    gets(name);
    c = getchar();
    printf("Hello, %s %c%d\n", name, c, 7);
    puts("Bye");
    return 3;
}
